/*
 * Full-screen callbacks for the save screen's interstitial. They drop the activity's reference
 * once the ad is shown and prepare the next ad once it is dismissed.
 */
package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SaveActivity;

public class FullScreenAdCallback extends FullScreenContentCallback {

    public final ZC_SaveActivity activity;

    public FullScreenAdCallback(ZC_SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        try {
            // The flag is cleared before loading. If prepareAd throws, the flag is set again so
            // that a later screen retries.
            AppConfig.interstitialNeedsReload = false;
            AppConfig.prepareAd();
        } catch (Exception e) {
            AppConfig.interstitialNeedsReload = true;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // An interstitial object is shown only once, so the reference is cleared as soon as the ad
        // appears.
        activity.interstitialAd = null;
    }
}
