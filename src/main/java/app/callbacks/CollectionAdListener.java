package app.callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MyCollection;

public class CollectionAdListener extends AdListener {
    public final ZC_MyCollection collection;

    public CollectionAdListener(ZC_MyCollection collection) {
        this.collection = collection;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // When useAdmob is set, the Facebook banner is tried. The container is hidden in either
        // case.
        if (AppConfig.useAdmob)
            this.collection.loadFacebookBanner();
        this.collection.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        // The container shows only after an ad loads.
        collection.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdOpened() {

    }
}
