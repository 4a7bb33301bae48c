/*
 * Checks the launcher screen's gate to the form. Its button stays off until the ad load answers;
 * it then either opens MainActivity and finishes, or first shows an ad and opens the form on a
 * later tap. The load answers on the main looper, so each test sets when that answer arrives by
 * how far it moves the lifecycle or by idling the looper.
 */
package com.lordevik.cukai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InterActivityTest {

    /** Starts the activity that the manifest marks MAIN/LAUNCHER, as the launcher does. */
    private static ActivityController<InterActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the manifest's launcher is not InterActivity, so the tests start where a user
        // would.
        assertEquals(InterActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(InterActivity.class, launch);
    }

    private static String nextStarted(InterActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void withNoAdTheButtonWaitsForTheLoadThenOpensTheForm() {
        // Only create() has run, so the posted load answer has not been delivered and the button
        // is still off.
        ActivityController<InterActivity> controller = launch().create();
        InterActivity activity = controller.get();
        Button next = activity.findViewById(R.id.next_level_button);
        assertFalse(next.isEnabled());

        // Moving through the rest of the lifecycle lets the posted no-ad answer run, after which
        // the button is on.
        controller.start().postCreate(null).resume().visible();
        assertTrue(next.isEnabled());
        next.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withAnAdTheFirstTapShowsItAndATapAfterItOpensTheForm() {
        // This is set before launching so that the load made by this activity delivers an ad; load
        // clears the flag, so later tests see no ad again.
        InterstitialAd.fillNextLoad();
        InterActivity activity = launch().setup().get();
        Button next = activity.findViewById(R.id.next_level_button);
        assertTrue(next.isEnabled());

        next.performClick();
        assertEquals("Kira Cukai Individu (BE)", next.getText().toString());
        assertEquals("Klik Untuk Teruskan:",
                ((TextView) activity.findViewById(R.id.app_title)).getText().toString());
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());

        // Runs the shown and dismissed callbacks that showing the ad posted; after they run, the
        // next tap opens the form.
        shadowOf(getMainLooper()).idle();
        next.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }
}
