package app.callbacks;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

/**
 * Puts a loaded AdMob native ad into the given layout of the home screen, replacing what it held.
 * The activity keeps the ad so that onDestroy can release it.
 */
public class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final ZC_MainActivity activity;
    public final LinearLayout layout;

    public NativeAdLoadListener(ZC_MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A previous ad is released before the new one takes its place.
        if (activity.admobNativeAd != null) {
            activity.admobNativeAd.destroy();
        }
        activity.admobNativeAd = nativeAd;

        // Only the headline is shown; the layout's earlier content is cleared first so the new ad
        // is its only child.
        NativeAdView adView = createAdView(activity, nativeAd);
        layout.removeAllViews();
        layout.addView(adView);
    }

    /** A native ad view that shows the ad's headline only. */
    public static NativeAdView createAdView(Context context, NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(context);
        TextView headline = new TextView(context);
        headline.setText(nativeAd.getHeadline());
        adView.addView(headline);
        adView.setHeadlineView(headline);
        // setNativeAd comes after setHeadlineView so that the headline is already registered as
        // the ad's headline asset.
        adView.setNativeAd(nativeAd);
        return adView;
    }
}
