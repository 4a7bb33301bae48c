package com.lordevik.cukai;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Locale;

/**
 * Shows an interstitial ad before moving on to MainActivity. The button stays disabled
 * until the ad has either loaded or failed to load.
 **/
public class InterActivity extends AppCompatActivity {

    /**
     * This log tag reads "MainActivity" even though the messages come from this class.
     */
    private static final String TAG = "MainActivity";

    private static final String TOAST_TEXT = "Hello";

    private static final int START_LEVEL = 1;

    // Global Interstitial ad variable
    private InterstitialAd mInterstitialAd;

    private int mLevel;

    // Interstitial button to proceed to next level.
    private Button mNextLevelButton;

    private TextView appTitle;
    private TextView tunggu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inter);

        LottieAnimationView animationView2 = findViewById(R.id.animation_view_2);
        animationView2.setAnimation("house.json");
        animationView2.playAnimation();


        // The completion callback is empty, so ad loading does not wait for initialisation to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The load starts before the button listener is set, but the callbacks only enable the
        // button, so either order is fine.
        loadInterstitialAd();

        appTitle = findViewById(R.id.app_title);
        tunggu = findViewById(R.id.tunggu);
        tunggu.setVisibility(View.INVISIBLE);

        // Disable button until the ad has loaded.
        mNextLevelButton = findViewById(R.id.next_level_button);
        // The button stays disabled until the load either succeeds or fails, so a tap never runs
        // before the outcome is known.
        mNextLevelButton.setEnabled(false);
        mNextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitial();
                // The title and waiting text change even when no ad is shown and the activity is
                // already finishing.
                appTitle.setText("Klik Untuk Teruskan:");
                tunggu.setVisibility(View.VISIBLE);
            }
        });

    }



    /* Load an interstitial ad asynchronously. Once loaded or failed, enable the button. */
    public void loadInterstitialAd() {

        // Use AdRequest.Builder to create an AdRequest,
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        // Hold on to the interstitial object and enable the Start Level button.
                        mInterstitialAd = interstitialAd;
                        // Enabled only after mInterstitialAd is assigned, so the first tap shows
                        // the ad.
                        mNextLevelButton.setEnabled(true);

                        // Once the ad is loaded, set an FullScreenContentCallback that handles dismiss
                        // and failure to show callbacks.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.

                                mInterstitialAd = null;
                                Log.d(TAG, "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null, so you don't show it a second time.

                                mInterstitialAd = null;
                                Log.d(TAG, "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d(TAG, "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // A failed load still enables the button; with the reference null, a tap
                        // goes straight to MainActivity.
                        mInterstitialAd = null;

                        mNextLevelButton.setEnabled(true);

                        // The formatted string is built but never used or logged.
                        String.format(
                                Locale.ENGLISH,
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(),
                                loadAdError.getCode(),
                                loadAdError.getMessage());
                    }
                });
    }




    /* Displays the interstitial if it is ready, otherwise proceeds to the next level. */
    private void showInterstitial() {
        // The first tap shows the ad and relabels the button; a tap after dismissal finds the
        // reference null and moves on.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(InterActivity.this);
            mNextLevelButton.setText("Kira Cukai Individu (BE)");
        } else {
            goToNextLevel();
        }
    }


    /* Opens MainActivity and reloads the ad if needed. */
    private void goToNextLevel() {
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so pressing back from MainActivity
        // does not return here.
        finish();

        // If the ad is null, then the user may have clicked the button a second time.
        // Reload the ad again.
        if (mInterstitialAd == null) {
            // This runs after finish(), so any reload belongs to an activity that is already
            // closing.
            loadInterstitialAd();
        }

    }





}
