/*
 * Load callback for an AdMob interstitial requested by ZC_MainActivity, writing the outcome into
 * that activity's admobInterstitialAd and adLoading fields. A failure clears the stored ad and,
 * when AppConfig.useAdmob is set, falls back to a Facebook interstitial. A success stores the ad
 * and attaches InterstitialContentCallback for its full-screen events.
 */
package app.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final ZC_MainActivity activity;

    public InterstitialLoadListener(ZC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        error.getMessage();
        // Cleared so the activity holds no ad reference after a failed load.
        activity.admobInterstitialAd = null;
        activity.adLoading = false;

        if (AppConfig.useAdmob) {
            activity.loadFbInterstitial();
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.admobInterstitialAd = interstitialAd;
        activity.adLoading = false;
        // interstitialNeedsReload is cleared only after a successful load. A failure leaves it as it
        // was.
        AppConfig.interstitialNeedsReload = false;

        interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(activity));
    }
}
