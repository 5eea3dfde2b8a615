package app.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MyCollection;

public class CollectionAdListener extends AdListener {
    public final ZC_MyCollection collection;

    public CollectionAdListener(ZC_MyCollection zC_MyCollection) {
        this.collection = zC_MyCollection;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // When useAdmob is set, the Facebook banner is tried. The container is hidden (8 is GONE)
        // in either case.
        if (AppConfig.useAdmob)
            this.collection.loadFacebookBanner();
        this.collection.adContainer.setVisibility(8);
    }

    @Override
    public void onAdLoaded() {
        // 0 is VISIBLE, so the container shows only after an ad loads.
        collection.adContainer.setVisibility(0);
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
