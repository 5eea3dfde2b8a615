/*
 * Banner ad listener for ZC_ImageviewActivity that ties adContainer visibility to the load result.
 * A loaded ad shows the container, and a failure hides it and, when AppConfig.useAdmob is set,
 * asks the activity to load a Facebook banner.
 */
package app.callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ImageviewActivity;
import app.config.AppConfig;

public class ImageviewAdListener extends AdListener {
    public final ZC_ImageviewActivity activity;

    public ImageviewAdListener(ZC_ImageviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if(AppConfig.useAdmob) {
            activity.loadFacebookBanner();
        }

        activity.adContainer.setVisibility(View.GONE);
    }

    /**
     * Click, close and open events need no handling here.
     */
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
    }
}
