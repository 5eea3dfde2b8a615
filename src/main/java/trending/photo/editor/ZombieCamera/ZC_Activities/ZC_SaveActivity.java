/*
 * Displays the image saved at AppState.imagePath, shares it through a FileProvider content URI and
 * runs this screen's ads. onCreate decodes the file and wires the back and share buttons. Unless
 * AppConfig.adsRemoved is set, it also starts an interstitial load and a native ad load, each
 * according to its AppConfig switch. The native ad is kept in nativeAd so onDestroy can release
 * it. Both ways of leaving end in openNextScreen, which shows the interstitial if interstitialAd
 * is set and then returns to ZC_MainActivity.
 */
package trending.photo.editor.ZombieCamera.ZC_Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;

import app.callbacks.NativeAdLoadListener;
import app.callbacks.SaveAdLoadCallback;
import app.callbacks.SaveBackListener;
import app.callbacks.SaveVideoCallback;
import app.config.AppConfig;
import app.state.AppState;
import trending.photo.editor.ZombieCamera.R;

/**
 * Shows the image just saved (AppState.imagePath) and shares it. Leaving, by the back button or
 * the system back, shows a loaded interstitial and returns to the home screen.
 */
public class ZC_SaveActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public ImageView savedImage;
    public FrameLayout nativeAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        // Without a path there is nothing to show or share, so the screen closes; the return keeps
        // the rest of onCreate from running on a finishing activity.
        if (AppState.imagePath == null) {
            Toast.makeText(this, " Can't Find Image, Please Re-Save The Image Or Restart The App ", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        savedImage = findViewById(R.id.savedImage);
        savedImage.setImageBitmap(BitmapFactory.decodeFile(AppState.imagePath));
        findViewById(R.id.back).setOnClickListener(new SaveBackListener(this));
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        if (!AppConfig.adsRemoved) {
            if (AppConfig.showInterstitial) {
                // SaveAdLoadCallback receives this activity; openNextScreen shows an interstitial
                // only once interstitialAd is non-null, so leaving before that just skips the ad.
                InterstitialAd.load(this, AppConfig.adInterstitial, new AdRequest.Builder().build(),
                        new SaveAdLoadCallback(this));
            }
            if (AppConfig.showNative) {
                loadNativeAd();
            }
        }
    }

    /** Puts an AdMob native ad in the container; its video reports to SaveVideoCallback. */
    public final void loadNativeAd() {
        AdLoader adLoader = new AdLoader.Builder(this, AppConfig.adNative)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        // Kept so onDestroy can release it.
                        nativeAd = ad;
                        MediaContent mediaContent = ad.getMediaContent();
                        // Only ads that carry video get lifecycle callbacks; getMediaContent can
                        // return null, which the first test covers.
                        if (mediaContent != null && mediaContent.hasVideoContent()) {
                            mediaContent.getVideoController().setVideoLifecycleCallbacks(new SaveVideoCallback(ZC_SaveActivity.this));
                        }
                        View adView = NativeAdLoadListener.createAdView(ZC_SaveActivity.this, ad);
                        // Clearing first makes a later load replace the previous ad view instead
                        // of stacking a second one, and the container is made visible only once an
                        // ad has arrived.
                        nativeAdContainer.removeAllViews();
                        nativeAdContainer.addView(adView);
                        nativeAdContainer.setVisibility(View.VISIBLE);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Shares the saved file through the system chooser. */
    public final void shareImage() {
        try {
            // The authority must match the FileProvider declared for this package. getUriForFile
            // throws IllegalArgumentException for a path outside that provider's folders, and a
            // device with no share target throws ActivityNotFoundException; both end in the toast.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(AppState.imagePath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the chosen app read the content URI without a storage permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share with"));
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the interstitial when one is loaded, then returns to the home screen, closing the
     * editing screens above it.
     */
    public final void openNextScreen() {
        // adsRemoved is read again here, not only when the ad was requested.
        if (interstitialAd != null && !AppConfig.adsRemoved) {
            interstitialAd.show(this);
        }
        Intent intent = new Intent(this, ZC_MainActivity.class);
        // CLEAR_TOP finishes every activity above an existing ZC_MainActivity in the task, and
        // SINGLE_TOP hands that instance the intent through onNewIntent instead of creating a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so system back also goes through openNextScreen, which finishes
        // this activity itself.
        openNextScreen();
    }

    @Override
    public void onDestroy() {
        // Stays null when ads were off or no native ad arrived; otherwise the ad is destroyed
        // before super tears the activity down.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
