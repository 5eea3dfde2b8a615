/*
 * Tracks a full-screen interstitial shown from the home screen. Once it is shown, the activity
 * drops its reference, so the same ad is not shown twice. Once it is dismissed, AppConfig prepares
 * the next ad.
 */
package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public class InterstitialContentCallback extends FullScreenContentCallback {
    public final ZC_MainActivity activity;

    public InterstitialContentCallback(ZC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        try {
            // The flag is cleared, then prepareAd sets it so that home loads a fresh interstitial.
            AppConfig.interstitialNeedsReload = false;
            AppConfig.prepareAd();
        } catch (Exception e) {
            // If preparing throws, the flag is set again, so a later check still sees that a
            // reload is due.
            AppConfig.interstitialNeedsReload = true;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.activity.admobInterstitialAd = null;
    }
}
