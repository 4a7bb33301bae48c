// Stand-in for the ad service, which this build cannot have: no ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner's place in a layout; with no ad server, it shows no ad. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the library's view requests and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {}
}
