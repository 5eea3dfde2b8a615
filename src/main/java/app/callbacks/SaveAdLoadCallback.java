/*
 * Receives the save screen's interstitial load result. On success it stores the ad and attaches
 * FullScreenAdCallback. On failure it clears the ad and moves on to the next screen if
 * AppConfig.showAdOnFailure is set.
 */
package app.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SaveActivity;

public class SaveAdLoadCallback extends InterstitialAdLoadCallback {

    public final ZC_SaveActivity activity;

    public SaveAdLoadCallback(ZC_SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
        // With the flag off, a failed load leaves the user on the save screen.
        if (AppConfig.showAdOnFailure) {
            activity.openNextScreen();
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        AppConfig.interstitialNeedsReload = false;
        // Attaching the callback here gives every stored ad the show and dismiss handling.
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(activity));
    }
}
