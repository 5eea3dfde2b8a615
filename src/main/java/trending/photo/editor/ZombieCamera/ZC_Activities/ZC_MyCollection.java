/*
 * Lists the app's saved images in a two-column grid, or shows a no-image layout when there are
 * none. onCreate sets up the same banner scheme as the image viewer and then refills the shared
 * list AppState.imagePaths. On Android 10 and later it finds the save folder by inserting and then
 * deleting a placeholder MediaStore row; on older versions it reads a folder named after the app
 * under external storage. loadImages appends the matching files and sorts the list, and the
 * adapter is built after that. One second later, the screen switches from the progress bar to the
 * grid or the no-image layout.
 */
package trending.photo.editor.ZombieCamera.ZC_Activities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import app.photo.editor.core.adapters.ImageGridAdapter;
import app.photo.editor.core.callbacks.CollectionCallback;
import app.config.AppConfig;
import app.callbacks.CollectionAdListener;
import app.state.AppState;
import image.tools.helper.util.AssetReader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import trending.photo.editor.ZombieCamera.R;

/**
 * This activity is handed to ImageGridAdapter. Of the CollectionCallback methods, only
 * showEmptyView has a body.
 */
public class ZC_MyCollection extends AppCompatActivity implements CollectionCallback {

    public TextView gotoCreateButton;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public LinearLayout noImageLayout;
    public ProgressBar progressBar;

    /*    ads code init*/
    public com.google.android.gms.ads.AdView googleAdView;
    /**
     * Each banner field stays null unless its loader ran; onDestroy relies on that null check.
     */
    public com.facebook.ads.AdView facebookAdView;

    public RelativeLayout adLayout;

/*    ads code end*/

    public FrameLayout adContainer;

    /**
     * The same adaptive-banner setup as in ZC_ImageviewActivity, except that the listener is a
     * CollectionAdListener given this activity.
     */
    public final void loadGoogleBanner() {

        /// google ad
        adContainer = findViewById(R.id.adContainerView);
        googleAdView = new com.google.android.gms.ads.AdView(this);
        googleAdView.setAdUnitId(AppConfig.adBanner);
        adContainer.addView(googleAdView);
        ArrayList<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("YOUR_TEST_DEVICE_ID");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp for the adaptive size call; for example, 720 px at density 2.0
        // gives 360 dp.
        int adWidth = (int)(widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        googleAdView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        googleAdView.loadAd(adRequest);
        googleAdView.setAdListener(new CollectionAdListener(ZC_MyCollection.this));

    }

    public final void loadFacebookBanner() {
        // Instantiate an AdView view
        facebookAdView = new com.facebook.ads.AdView(this, AppConfig.fbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);



        // Find the Ad Container
        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        bannerContainer.addView(facebookAdView);

        // Request an ad
        facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(new AdListener() {
            // The Google banner is loaded as a fallback only when useAdmob is false, which is
            // exactly when this banner was the first choice, so no network is asked twice.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if(!AppConfig.useAdmob)
                    loadGoogleBanner();
            }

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_collection);

        adLayout = findViewById(R.id.AdRL);
        if (!AppConfig.adsRemoved) {
            adLayout.setVisibility(View.VISIBLE);
            // Exceptions from banner setup are caught and ignored, so the image list below still
            // loads.
            try {
                if (AppConfig.useAdmob) {
                    loadGoogleBanner();
                } else {
                    loadFacebookBanner();
                }
            } catch (Exception ex) {

            }
        }
        else {
            adLayout.setVisibility(View.GONE);
        }

        gotoCreateButton = findViewById(R.id.gotoCreate);
        gotoCreateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ZC_MyCollection.this, "Select Your Editing Option :) !!", Toast.LENGTH_SHORT).show();
                // RESULT_OK is set before finish so the calling activity receives it.
                // onBackPressed sets the same code, so the caller cannot tell these two exits
                // apart by result code.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        noImageLayout = findViewById(R.id.noimage);
        recyclerView = findViewById(R.id.rv_mycreation);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // The list is emptied in place when it has entries and replaced when it is null or
            // empty. Either way it starts empty before loadImages adds to it, so repeated visits
            // do not duplicate entries.
            if (AppState.imagePaths != null && AppState.imagePaths.size() >= 1) {
                AppState.imagePaths.clear();
            } else {
                AppState.imagePaths = new ArrayList<>();
            }

            // A placeholder MediaStore entry is inserted to find the folder path of the saved pictures
            ContentResolver cResolver = getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "tempname.png");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // The placeholder is filed under Pictures/customFolderName, so the folder derived from
            // its path is that subdirectory.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "customFolderName");
            // insert can return null; that failure is absorbed by the catch below, which leaves
            // the list empty. The row is deleted once its path is known, so no placeholder file
            // is listed and the next visit gets the same name.
            Uri insertedUri = cResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            try {


                // The path lookup runs while the placeholder row still exists, because the delete
                // comes only after it.
                String placeholderPath = AssetReader.getPathFromUri(insertedUri, ZC_MyCollection.this);
                cResolver.delete(insertedUri, null, null);
                // Stripping the file name leaves the folder path. For example,
                // .../Pictures/customFolderName/tempname.png becomes
                // .../Pictures/customFolderName/.
                String folderPath = placeholderPath.replace("tempname.png", "");
                loadImages(new File(folderPath));

            } catch (Exception e) {
                // The exception is swallowed, and whatever the list holds at that point is what
                // the delayed check below displays.
                e.getMessage();
            }

        } else {

            if (AppState.imagePaths != null && AppState.imagePaths.size() >= 1) {
                AppState.imagePaths.clear();
            } else {
                AppState.imagePaths = new ArrayList<>();
            }

            // Before Android 10, the folder is the external storage root followed by the app_name
            // string and a trailing slash.
            loadImages(new File(Environment.
                    getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name) + "/"));

        }


        // Both views start hidden. The grid is then set INVISIBLE rather than GONE, so it keeps
        // its layout space until the delayed check decides.
        noImageLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));

        // The adapter is built only after loadImages has filled and sorted AppState.imagePaths.
        final ImageGridAdapter adapter = new ImageGridAdapter(this, AppState.imagePaths, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.INVISIBLE);
        progressBar = findViewById(R.id.savingprogressbas);

        try {
            // A no-argument Handler posts to the looper of the current thread, here the main
            // thread, so the switch runs on the UI thread about 1000 ms later. The catch makes the
            // same decision immediately if posting throws.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Zero entries shows the no-image layout; one or more shows the grid. In both
                    // cases the progress bar is removed.
                    if (AppState.imagePaths.size() <= 0) {
                        noImageLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        noImageLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    progressBar.setVisibility(View.GONE);
                }
            }, 1000);
        } catch (Exception e) {
            if (AppState.imagePaths.size() <= 0) {
                noImageLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                noImageLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Appends image paths from one folder to AppState.imagePaths. listFiles returns null when the
     * path is not a readable directory, which takes the else branch and leaves the list unchanged.
     */
    public final void loadImages(File file) {
        File[] filesInFolder = file.listFiles();
        if (filesInFolder != null) {
            for (int i = filesInFolder.length - 1; i >= 0; --i) {
                String temp = filesInFolder[i].toString();
                File f = new File(temp);

                // The test is a case-sensitive substring match on the whole path, so photo.PNG is
                // left out while a.png.bak is kept.
                if (f.toString().contains(".png") || f.toString().contains(".jpg") || f.toString().contains(".jpeg")) {
                    AppState.imagePaths.add(temp);
                }
                System.out.println(temp);
            }
            // Sorting and then reversing gives descending lexical order over the whole shared
            // list. For example, img_1.png, img_10.png and img_2.png end up as img_2.png,
            // img_10.png, img_1.png, so the reverse loop above has no effect on the final order.
            Collections.sort(AppState.imagePaths);
            Collections.reverse(AppState.imagePaths);
        } else {
            System.out.println("Empty Folder");
        }
    }

    /**
     * Reached through CollectionCallback, this sets the same view state that the delayed check
     * uses for an empty list.
     */
    @Override
    public void showEmptyView() {
        noImageLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onSelectionChanged(boolean anySelected) {

    }

    public void callback(View view) {
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before the default handling finishes the activity, so the result is
        // already in place when the caller resumes.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Both banners can exist here when the com.facebook.ads banner failed and the Google fallback
     * ran, so each one is destroyed on its own check.
     */
    @Override
    public void onDestroy() {
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
        if (googleAdView != null) {
            googleAdView.destroy();
        }
        super.onDestroy();
    }
}
