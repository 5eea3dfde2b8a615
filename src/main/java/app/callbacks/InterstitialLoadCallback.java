/*
 * Receives the result of loading an AdMob interstitial for the editing screen. On success it
 * stores the ad in googleInterstitial.
 */
package app.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final ZC_ProPhotoEditing editing;

    public InterstitialLoadCallback(ZC_ProPhotoEditing editing) {
        this.editing = editing;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.getMessage();
        // Clearing the field after a failed load means no ad from an earlier load stays stored.
        // The Facebook fallback is tried only when useAdmob is set.
        this.editing.googleInterstitial = null;
        if (AppConfig.useAdmob) {
            this.editing.loadFacebookInterstitial();
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.editing.googleInterstitial = interstitialAd;
    }
}
