/*
 * Shows one saved image and sends it to other apps through ACTION_SEND intents. onCreate first
 * sets up the bottom banner, picking the network from AppConfig.useAdmob. It then copies
 * AppState.imagePath into imagePath, shows it in the preview and points the five share buttons at
 * onClick. Each share branch in onClick rebuilds shareUri from imagePath just before sending. A
 * targeted branch whose app has no launch intent opens that app's store page instead. onDestroy
 * releases any banner that was created.
 */
package trending.photo.editor.ZombieCamera.ZC_Activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import app.config.AppConfig;
import app.callbacks.ImageviewAdListener;
import app.state.AppState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import trending.photo.editor.ZombieCamera.R;
import trending.photo.editor.ZombieCamera.ZC_Utilities.ScalingImageView;

/**
 * Shows the image whose path is held in AppState.imagePath and shares it to one chosen app or
 * through the system chooser. A banner ad sits at the bottom unless AppConfig.adsRemoved is set.
 */
public class ZC_ImageviewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each button uses this activity as its listener, so every tap arrives in onClick and is told
     * apart only by its view id.
     */
    public ImageView waButton, fbButton, twitterButton, instaButton, moreButton;
    public ScalingImageView previewImage;
    /**
     * Empty until onCreate copies AppState.imagePath into it. The preview reads this string with
     * Uri.parse, while every share branch wraps it in a File, so the same value is used both ways.
     */
    public String imagePath = "";
    /**
     * Assigned by a share branch right before it is attached as EXTRA_STREAM; nothing outside
     * onClick reads it.
     */
    public Uri shareUri;


/*    ads code init*/
    public AdView googleAdView;
    /**
     * Stays null unless loadFacebookBanner ran; googleAdView likewise stays null unless
     * loadGoogleBanner ran, which is why onDestroy checks both.
     */
    public com.facebook.ads.AdView facebookAdView;
    /**
     * The whole ad strip, whose visibility onCreate controls; adContainer is the inner frame that
     * receives the Google banner view.
     */
    public RelativeLayout adLayout;
    public FrameLayout adContainer;
/*    ads code end*/



    public final void loadGoogleBanner() {
        /// google ad
        adContainer = findViewById(R.id.adContainerView);
        // Builds an adaptive anchored banner in code and adds it to adContainerView. It runs from
        // onCreate when useAdmob is set, or from the com.facebook.ads error callback when it is
        // not.
        googleAdView = new AdView(this);
        googleAdView.setAdUnitId(AppConfig.adBanner);
        adContainer.addView(googleAdView);
        ArrayList<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("YOUR_TEST_DEVICE_ID");
        // The test device list is set on MobileAds itself rather than on this request, so it
        // applies to every later ad request in the process as well.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive size call takes a width in density-independent pixels. For example, 1080 px
        // at density 2.75 gives 392.7, which the cast truncates to 392 dp.
        int adWidth = (int)(widthPixels / density);

        // The library chooses the banner height from this width and the current orientation; only
        // the width comes from this code.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        googleAdView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        googleAdView.loadAd(adRequest);
        // The listener is attached after loadAd has already been issued, and ImageviewAdListener
        // is handed this activity.
        googleAdView.setAdListener(new ImageviewAdListener(ZC_ImageviewActivity.this));
    }

    /**
     * Puts a fixed 50 dp com.facebook.ads banner into banner_container. That container is separate
     * from adContainerView, so a fallback Google banner can be added without removing this view.
     */
    public final void loadFacebookBanner() {
        // Instantiate an AdView view
        facebookAdView = new com.facebook.ads.AdView(this, AppConfig.fbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);


        LinearLayout bannerContainer = findViewById(R.id.banner_container);


        bannerContainer.addView(facebookAdView);

        // Request an ad
        facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(new AdListener() {
            // On a load error this falls back to the Google banner, but only when useAdmob
            // is false. In that case Facebook was the first choice, so no banner is loaded twice.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if(!AppConfig.useAdmob)
                    loadGoogleBanner();
            }

            // The load, click and impression callbacks have empty bodies; only onError changes
            // what the screen does.
            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        }).build());
    }

    /**
     * Ads are started before the image path is checked. When the path is missing, the activity
     * finishes and onDestroy releases the banner that was just created.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode is requested before setContentView inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_imageview);

        adLayout = findViewById(R.id.AdRL);
        // The ad area starts hidden and is shown only when ads are enabled, so with adsRemoved set
        // no space is reserved for it.
        adLayout.setVisibility(View.GONE);
        if (!AppConfig.adsRemoved) {

            adLayout.setVisibility(View.VISIBLE);
            // An exception from banner setup is caught and ignored, so it does not stop the image
            // screen from loading. The ad strip stays visible but may be empty.
            try {

                if (AppConfig.useAdmob) {

                    loadGoogleBanner();
                } else {
                    loadFacebookBanner();
                }
            } catch (Exception ex) {
            }
        }

        // Only null is tested here. The return is needed because finish() alone does not stop the
        // rest of onCreate from running without a path.
        if (AppState.imagePath == null) {
            Toast.makeText(this, " Can't Find Image, Please Re-Save The Image Or Restart The App ", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        imagePath = AppState.imagePath;
        previewImage = findViewById(R.id.imgpreview);
        try {

            // Unlike the null check above, this catch has no return. After a parse or display
            // failure, the button setup below still runs on an activity that is closing.
            Uri uri = Uri.parse(imagePath);
            previewImage.setImageURI(uri);
        } catch (Exception e) {
            Toast.makeText(ZC_ImageviewActivity.this, "Something Went Wrong Please Re-Save Image Or Restart The App !!", Toast.LENGTH_SHORT).show();
            finish();
        }
        waButton = findViewById(R.id.wa);
        waButton.setOnClickListener(ZC_ImageviewActivity.this);

        fbButton = findViewById(R.id.fb);
        fbButton.setOnClickListener(ZC_ImageviewActivity.this);

        twitterButton = findViewById(R.id.twitter);
        twitterButton.setOnClickListener(ZC_ImageviewActivity.this);

        instaButton = findViewById(R.id.insta);
        instaButton.setOnClickListener(ZC_ImageviewActivity.this);

        moreButton = findViewById(R.id.more);
        moreButton.setOnClickListener(ZC_ImageviewActivity.this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.wa:
                try {
                    // Both launch-intent lookups run up front. com.whatsapp wins when both exist;
                    // com.whatsapp.w4b is used only when the first is absent.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                    Intent waBusiness = getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b");

                    // From API 23 a FileProvider content URI is used, with the authority formed as
                    // the package name plus ".provider". getUriForFile needs a provider declared
                    // with that authority whose paths cover the file. Below API 23 a plain file
                    // URI is passed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath));
                    } else {
                        shareUri = Uri.fromFile(new File(imagePath));
                    }
                    if (launchIntent != null) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        // The text extra is the promotional message: it includes the app_name
                        // string and a store link built from getPackageName(). The fb and insta
                        // branches send the same text.
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey.. I'm Having a Grate Photo Editing App For Your Awesome Personality \n Check Out *"
                                + getResources().getString(R.string.app_name) + "* App And Have Fun !!.....\n This Image Was Made By Me on This Special App Download Now ... \n \n\n" +
                                "https://play.google.com/store/apps/details?id=" + getPackageName());
                        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        // setPackage limits delivery to that one app, so no chooser appears. If
                        // that app has no activity for the intent, startActivity throws
                        // ActivityNotFoundException and the toast below is shown.
                        shareIntent.setPackage("com.whatsapp");
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(shareIntent);

                    } else if (waBusiness != null) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey.. I'm Having a Grate Photo Editing App For Your Awesome Personality \n Check Out *"
                                + getResources().getString(R.string.app_name) + "* App And Have Fun !!.....\n This Image Was Made By Me on This Special App Download Now ... \n \n\n" +
                                "https://play.google.com/store/apps/details?id=" + getPackageName());
                        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shareIntent.setPackage("com.whatsapp.w4b");
                        startActivity(shareIntent);
                    } else {
                        // With neither package installed, a market: URI opens the store page. On a
                        // device with no handler for market: links, this also throws
                        // ActivityNotFoundException, which the same catch handles.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setData(Uri.parse("market://details?id=com.whatsapp"));
                        startActivity(i);
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.fb:
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath));
                    } else {
                        shareUri = Uri.fromFile(new File(imagePath));
                    }
                    // This branch restricts the send to com.facebook.katana but still wraps it in
                    // a chooser titled "Share Gif.". The chooser therefore lists only activities
                    // from that package.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setPackage("com.facebook.katana");
                    // The launch-intent check decides between sharing and opening the store page.
                    // The intent is built before the check but is not used on the store path.
                    if (getPackageManager().getLaunchIntentForPackage("com.facebook.katana") != null) {
                        intent.putExtra(Intent.EXTRA_TEXT, "Hey.. I'm Having a Grate Photo Editing App For Your Awesome Personality \n Check Out *"
                                + getResources().getString(R.string.app_name) + "* App And Have Fun !!.....\n This Image Was Made By Me on This Special App Download Now ... \n \n\n" +
                                "https://play.google.com/store/apps/details?id=" + getPackageName());
                        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        intent.setType("image/*");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(Intent.createChooser(intent, "Share Gif."));
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setData(Uri.parse("market://details?id=com.facebook.katana"));
                        startActivity(i);
                    }

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ZC_ImageviewActivity.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.more:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath));

                } else {
                    shareUri = Uri.fromFile(new File(imagePath));
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_TEXT, "Hey.. I'm Having a Grate Photo Editing App For Your Awesome Personality \n Check Out *"
                        + getResources().getString(R.string.app_name) + "* App And Have Fun !!..... \n This Image Was Made By Me on This Special App Download Now ... \n\n\nhttps://play.google.com/store/apps/details?id="+ getPackageName());
                intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, "Share with"));

                break;

            // Hands off to the default back handling, which finishes this activity.
            case R.id.back:
                onBackPressed();
                break;

            case R.id.twitter:
                try{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath));
                } else {
                    shareUri = Uri.fromFile(new File(imagePath));
                }
                if (getPackageManager().getLaunchIntentForPackage("com.twitter.android") != null) {

                    final Intent tweetIntent = new Intent(Intent.ACTION_SEND);

                    // No EXTRA_TEXT is added, so this send carries only the image stream.
                    tweetIntent.putExtra(Intent.EXTRA_STREAM, shareUri);

                    tweetIntent.setType("image/*");

                    PackageManager pm = getPackageManager();

                    List<ResolveInfo> activities = pm.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);

                    boolean resolved = false;

                    for (ResolveInfo ri : activities) {

                        // The match is a substring test on the activity class name, so the first
                        // resolved entry containing "twitter" is taken, in the order
                        // queryIntentActivities returned them.
                        if (ri.activityInfo.name.contains("twitter")) {

                            tweetIntent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
                            tweetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            resolved = true;

                            break;

                        }

                    }

                    // When no activity matched, nothing is started and no message is shown, even
                    // though the package has a launch intent.
                    if (resolved) {
                        startActivity(tweetIntent);

                    }
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setData(Uri.parse("market://details?id=com.twitter.android"));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }}
                catch (ActivityNotFoundException e) {
                    // This toast covers failures from both the targeted send and the store-page
                    // fallback.
                    Toast.makeText(ZC_ImageviewActivity.this, "You don't seem to have twitter installed on this device", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.insta:
                try {
                    // Unlike the wa branch, this one builds shareUri only after the package is
                    // found to have a launch intent.
                    if (getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath));
                        } else {
                            shareUri = Uri.fromFile(new File(imagePath));
                        }
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey.. I'm Having a Grate Photo Editing App For Your Awesome Personality \n Check Out *"
                                + getResources().getString(R.string.app_name) + "* App And Have Fun !!.....\n This Image Was Made By Me on This Special App Download Now ... \n \n\n" +
                                "https://play.google.com/store/apps/details?id=" + getPackageName());
                        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        shareIntent.setPackage("com.instagram.android");
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(shareIntent);
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setData(Uri.parse("market://details?id=com.instagram.android"));
                        startActivity(i);
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity finishes tearing down. Each is null when it
        // was never created, for example when ads are hidden or the other network was used.
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
        if (googleAdView != null) {
            googleAdView.destroy();
        }
        super.onDestroy();
    }
}
