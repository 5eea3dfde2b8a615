package app.callbacks;

import android.content.Intent;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;

/**
 * Prepares the next ad, navigates, then shows any ready interstitial over the new screen.
 */
public class AdThenStartRunnable implements Runnable {

    public final ZC_ProPhotoEditing activity;
    public final Class target;

    public AdThenStartRunnable(ZC_ProPhotoEditing activity, Class target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void run() {
        // prepare new ad for use later
        try {
            // Cleared first; prepareAd marks the interstitial for reloading on the next screen.
            AppConfig.interstitialNeedsReload = false;
            AppConfig.prepareAd();
        } catch (Exception e) {
            AppConfig.interstitialNeedsReload = true;
        }
        if (target == null) {
            // no target, just close this screen
            activity.finish();
        } else {
            // start new activity
            activity.startActivity(new Intent(activity, target));
        }
        // Both networks may show if both are present; nothing here chooses one.
        if (activity.googleInterstitial != null) {
            // show ad
            activity.googleInterstitial.show(activity);
        }
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded() && !activity.interstitialAd.isAdInvalidated()) {
            activity.interstitialAd.show();
        }
    }
}
