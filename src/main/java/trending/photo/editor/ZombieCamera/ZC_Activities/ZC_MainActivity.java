/*
 * Runs the home screen. It wires the tool buttons and menu rows to listener objects, picks the
 * update banner from AppConfig.version and counts launches for the rating prompt. When online with
 * no VPN and ads not removed, it also starts a native ad load, with AdMob or Audience Network
 * first by AppConfig.useAdmob, and posts up to four Volley requests for app lists kept in static
 * AppConfig fields. The AppsListener callbacks onFirstAppsReady, onNewAppsReady and
 * onTrendingAppsReady fill the matching RecyclerView sections from those lists. Tools open through
 * openSelectedOption, which gates on runtime permissions, and then openActivity, which either
 * starts the target at once or shows a loading bar and, 500 ms later, starts it and shows any
 * ready interstitial. Interstitial reloads are driven from onResume by
 * AppConfig.interstitialNeedsReload and the adLoading flag, and back either shows the rating
 * dialog or goes to the exit screen through openActivity.
 */
package trending.photo.editor.ZombieCamera.ZC_Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import zc.core.home.main.apps.AppsLoader;
import app.config.AppConfig;
import zc.core.home.main.apps.ResponseParser;
import zc.core.home.main.apps.FeaturedAppsSuccessListener;
import zc.core.home.main.apps.FeaturedAppsErrorListener;
import zc.core.home.main.apps.MoreAppsSuccessListener;
import zc.core.home.main.apps.MoreAppsErrorListener;
import zc.core.home.main.apps.NewAppsSuccessListener;
import zc.core.home.main.apps.NewAppsErrorListener;
import zc.core.home.main.apps.TrendingAppsSuccessListener;
import zc.core.home.main.apps.TrendingAppsErrorListener;
import app.gallery.adapter.FirstAppsAdapter;
import app.gallery.adapter.NewAppsAdapter;
import app.gallery.adapter.TrendingAppsAdapter;
import app.gallery.listener.AppsListener;
import app.gallery.listener.AppsCallback;
import app.callbacks.PolicyClickListener;
import app.callbacks.InstapicTouchListener;
import app.callbacks.MyCreationTouchListener;
import app.callbacks.NativeAdLoadListener;
import app.callbacks.AdsInitListener;
import app.callbacks.InterstitialLoadListener;
import app.callbacks.RateClickListener;
import app.callbacks.WpStatusTouchListener;
import app.callbacks.DelayedLaunchRunnable;
import app.callbacks.MyCreationClickListener;
import app.callbacks.RateDialogLikeListener;
import app.callbacks.SeeMoreFeaturesListener;
import app.callbacks.RateDialogNotLikeListener;
import app.callbacks.PhotoFrameTouchListener;
import app.callbacks.RateDialogCloseListener;
import app.callbacks.UpdateNowListener;
import app.callbacks.NoInternetGotItListener;
import app.callbacks.PhotoEditorTouchListener;
import app.callbacks.ScrapbookTouchListener;
import app.callbacks.LoadingBarListener;
import app.callbacks.ShareClickListener;
import app.callbacks.SeeMoreLatestListener;
import app.callbacks.SeeMoreFirstAppsListener;
import e.a.a.a.rate.RateManager;
import app.state.AppState;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import trending.photo.editor.ZombieCamera.R;
import trending.photo.editor.ZombieCamera.ZCHomeProductsAsAds.Activities.ZC_ExitAdAppsActivity;
import trending.photo.editor.ZombieCamera.ZCHomeProductsAsAds.NativeLoader;
import trending.photo.editor.ZombieCamera.ZC_WpStatusSaver.WpActivity;

/**
 * Implements AppsListener and AppsCallback, and each of the separate listener objects wired up in
 * onCreate is built with this activity as its argument.
 */
public class ZC_MainActivity extends AppCompatActivity implements AppsListener, AppsCallback {
    /**
     * Static, so it outlives a recreated activity in the same process: the first-launch loading
     * screen in onCreate runs once per process, and the flag is cleared before the delay is
     * posted.
     */
    public static boolean isFirstLaunch = true;
    public RecyclerView newAppsRecycler;
    public LinearLayout rateLayout, shareLayout, newAppsLayout, firstAppsLayout, trendingAppsLayout, noUpdatesLayout, updateAppLayout;
    public TextView seeMoreFeaturesText, seeMoreLatestText, seeMoreFirstText;
    public SharedPreferences ratePrefs;
    public SharedPreferences.Editor ratePrefsEditor;
    /**
     * Number of earlier launches, read from the "rate" preferences before this launch's increment;
     * onBackPressed compares it with 6.
     */
    public int openCount;
    public LinearLayout loadingBar;
    public AppsLoader appsLoader;
    public Button updateNowButton;
    public LinearLayout myCreationLayout;
    public LinearLayout policyLayout;
    /**
     * Created in onCreate before the version parse; onBackPressed reads its prefs for the stored
     * rating status.
     */
    public RateManager rateManager;
    public TextView dialogText;
    //AdMob N Facebook
    public RelativeLayout adLayout, adLayout2;
    /**
     * Audience Network native ad from the latest loadFbNativeAd call; each call replaces it, and
     * its listener renders only an ad that is still this object.
     */
    public NativeAd fbNativeAd;
    /**
     * Released in onDestroy when non-null.
     */
    public com.google.android.gms.ads.nativead.NativeAd admobNativeAd;
    /**
     * Created once by loadFbInterstitial and then reused; openActivity shows it only when loaded
     * and not invalidated.
     */
    public InterstitialAd fbInterstitialAd;
    /**
     * openActivity treats any non-null value as ready to show, and loadAdmobInterstitial requests
     * one only while this is null.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;

    public ImageView photoFrameButton, photoEditorButton, instaPicView, scrapbookButton, wpStatusButton, myCreationView, buyNowView, settingView;

    //apps
    public RecyclerView firstAppsRecycler, trendingAppsRecycler;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Both ad SDKs are initialised before any ad load further down; MobileAds reports
        // completion to AdsInitListener.INSTANCE.
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, AdsInitListener.INSTANCE);
        buyNowView = findViewById(R.id.buynow);
        settingView = findViewById(R.id.setting);

        // The purchase option is hidden once ads are removed; onActivityResult and onResume hide
        // it again after a purchase made from this screen.
        if (AppConfig.adsRemoved)
            buyNowView.setVisibility(View.GONE);
        else
            buyNowView.setVisibility(View.VISIBLE);

        dialogText = findViewById(R.id.dialogText);
        loadingBar = findViewById(R.id.loadingbar);
        // Hidden until openActivity or the first-launch delay shows it; its clicks go to
        // LoadingBarListener.
        loadingBar.setVisibility(View.GONE);
        loadingBar.setOnClickListener(new LoadingBarListener(this));


        photoFrameButton = findViewById(R.id.photoframe);
        photoEditorButton = findViewById(R.id.photoeditor);
        instaPicView = findViewById(R.id.instapic);
        scrapbookButton = findViewById(R.id.scarapbook);
        wpStatusButton = findViewById(R.id.wpstatus);
        myCreationView = findViewById(R.id.mycreation);

        newAppsLayout = findViewById(R.id.newappsLL);
        firstAppsLayout = findViewById(R.id.firstappslistLL);
        trendingAppsLayout = findViewById(R.id.trendingappsLL);
        noUpdatesLayout = findViewById(R.id.noupdatesLL);
        updateAppLayout = findViewById(R.id.updateappLL);

        // Every list and update section starts hidden; the show methods and the version check
        // below reveal only the ones that apply.
        newAppsLayout.setVisibility(View.GONE);
        trendingAppsLayout.setVisibility(View.GONE);
        firstAppsLayout.setVisibility(View.GONE);
        noUpdatesLayout.setVisibility(View.GONE);
        updateAppLayout.setVisibility(View.GONE);

        try {
            // RateManager is built before the parse, so back has it even when the version is not
            // a number. A non-numeric version throws here and falls back to the "no updates" view.
            rateManager = new RateManager(this);
            // With version "9" the update banner shows; with "8" or any lower number the
            // no-updates row shows; with "1.2" parseInt throws and the catch shows no-updates.
            int appversion = Integer.parseInt(AppConfig.version);
            if (appversion > 8) {
                noUpdatesLayout.setVisibility(View.GONE);
                updateAppLayout.setVisibility(View.VISIBLE);
            } else {
                noUpdatesLayout.setVisibility(View.VISIBLE);
                updateAppLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            noUpdatesLayout.setVisibility(View.VISIBLE);
            updateAppLayout.setVisibility(View.GONE);
        }

        myCreationLayout = findViewById(R.id.myc);
        policyLayout = findViewById(R.id.policy);
        rateLayout = findViewById(R.id.rate);
        shareLayout = findViewById(R.id.share);
        updateNowButton = findViewById(R.id.updatenow);

        myCreationLayout.setOnClickListener(new MyCreationClickListener(this));
        policyLayout.setOnClickListener(new PolicyClickListener(this));
        rateLayout.setOnClickListener(new RateClickListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        updateNowButton.setOnClickListener(new UpdateNowListener(this));

        //Rating dialog open counter
        ratePrefs = getSharedPreferences(
                "rate", MODE_PRIVATE);
        // On a fresh install this reads 0 and 1 is stored, so openCount is 5 on the sixth launch
        // and reaches 6 on the seventh.
        openCount = ratePrefs.getInt("opened", 0);
        ratePrefsEditor = ratePrefs.edit();
        ratePrefsEditor.putInt("opened", openCount + 1);
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // count.
        ratePrefsEditor.apply();
        //Rating dialog open counter ends

        trendingAppsRecycler = findViewById(R.id.trendingapps_recyclerview);
        newAppsRecycler = findViewById(R.id.newapps_recyclerview);
        firstAppsRecycler = findViewById(R.id.firstapp_recyclerview);


        seeMoreFeaturesText = findViewById(R.id.seemore_appfeatures);
        seeMoreLatestText = findViewById(R.id.seemore_lettestapps);
        seeMoreFirstText = findViewById(R.id.seemore_firstapps);

        // The tool buttons take touch listeners, not click listeners; each listener receives this
        // activity.
        photoFrameButton.setOnTouchListener(new PhotoFrameTouchListener(this));

        buyNowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 333 is the one onActivityResult checks before hiding the ad views
                // after a successful purchase.
                startActivityForResult(new Intent(ZC_MainActivity.this, ZC_BuyActivity.class), 333);
            }
        });

        settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ZC_MainActivity.this, ZC_Settings.class));
            }
        });

        photoEditorButton.setOnTouchListener(new PhotoEditorTouchListener(this));
        instaPicView.setOnTouchListener(new InstapicTouchListener(this));
        scrapbookButton.setOnTouchListener(new ScrapbookTouchListener(this));
        wpStatusButton.setOnTouchListener(new WpStatusTouchListener(this));
        myCreationView.setOnTouchListener(new MyCreationTouchListener(this));

        seeMoreFeaturesText.setOnClickListener(new SeeMoreFeaturesListener(this));
        seeMoreLatestText.setOnClickListener(new SeeMoreLatestListener(this));
        seeMoreFirstText.setOnClickListener(new SeeMoreFirstAppsListener(this));


        // When offline, or when restricted, no ad views are set up, so adLayout and adLayout2 stay
        // null; the hiding after a purchase therefore looks both views up by id.
        if (AppConfig.isOnline(this)) {
            // With a VPN active only the dialog is shown, and neither the native ad nor any app
            // list is requested.
            if (AppConfig.isVpnActive()) {
                showNoInternetDialog();
            } else {


                // Both ad containers start hidden; only AdRL is shown again when ads are not
                // removed, and AdRL2 stays hidden.
                adLayout = findViewById(R.id.AdRL);
                adLayout.setVisibility(View.GONE);
                adLayout2 = findViewById(R.id.AdRL2);
                adLayout2.setVisibility(View.GONE);

                // The try covers only the start of the native ad load; an exception there is
                // dropped and the list requests below still run.
                try {
                    if (!AppConfig.adsRemoved) {
                        adLayout.setVisibility(View.VISIBLE);
                        adLayout2.setVisibility(View.GONE);
                        // useAdmob picks which native network is tried first; each failure
                        // handler falls through to the other network only in the matching order,
                        // so each chain tries at most two loads.
                        if (AppConfig.useAdmob) {
                            // The container found here goes to NativeAdLoadListener, while the
                            // Audience Network path renders into fb_native_ad_container instead.
                            loadAdmobNativeAd(findViewById(R.id.native_ad_container));
                        } else {
                            loadFbNativeAd();
                        }
                    }
                } catch (Exception ignored) {
                }

                //loading screen on the first launch only
                if (!AppConfig.adsRemoved) {
                    if (isFirstLaunch) {
                        isFirstLaunch = false;
                        loadingBar.setVisibility(View.VISIBLE);
                        // Touches to the whole window are ignored from here until the flag is
                        // cleared; nothing else in this activity clears it, and
                        // DelayedLaunchRunnable runs 2000 ms later on the main thread's looper.
                        getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        );
                        new Handler().postDelayed(new DelayedLaunchRunnable(this), 2000);
                    }
                }

                if (!AppConfig.adsRemoved) {
                    // One loader is shared by all four list requests, and each success and error
                    // listener receives this loader.
                    appsLoader = new AppsLoader(this);

                    // Each section follows one pattern: a null list becomes empty, an empty list
                    // triggers a POST, and a non-empty list, kept in AppConfig from an earlier
                    // load in this process, is shown at once with no request.
                    if (AppConfig.featuredAppsEnabled) {
                        if (AppConfig.featuredApps == null) AppConfig.featuredApps = new ArrayList<>();
                        if (AppConfig.featuredApps.size() >= 1) showFirstApps();
                        else {
                            HashMap<Object, Object> params = new HashMap<>();
                            params.put(AppConfig.paramKey, AppConfig.paramValue);
                            params.put("type", "1");
                            // Set unconditionally here and for more apps, but the new and trending
                            // requests set it only when still null; the cast throws
                            // ClassCastException if the loader's context is not an AppsListener.
                            appsLoader.listener = (AppsListener) appsLoader.context;
                            JSONObject body = new JSONObject(params);
                            String url;
                            try {
                                // If decoding throws, the stack trace is printed and the request
                                // is still built with "00" as its URL.
                                url = ResponseParser.decode(NativeLoader.getMoreAppList());
                            } catch (Exception e) {
                                e.printStackTrace();
                                url = "00";
                            }
                            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                                    new FeaturedAppsSuccessListener(appsLoader), new FeaturedAppsErrorListener(appsLoader));
                            // The POST body carries paramKey and
                            // a type of "1" for featured apps and "0" for more apps, both sent to
                            // the same decoded URL.
                            Volley.newRequestQueue(appsLoader.context).add(request);
                        }

                    }
                    if (AppConfig.newAppsEnabled) {
                        if (AppConfig.newApps == null) AppConfig.newApps = new ArrayList<>();
                        if (AppConfig.newApps.size() >= 1) showNewApps();
                        else {
                            HashMap<Object, Object> params = new HashMap<>();
                            params.put(AppConfig.paramKey, AppConfig.paramValue);
                            if (appsLoader.listener == null) {
                                appsLoader.listener = (AppsListener) appsLoader.context;
                            }
                            JSONObject body = new JSONObject(params);
                            String url;
                            try {
                                url = ResponseParser.decode(NativeLoader.getNewApps());
                            } catch (Exception e) {
                                e.printStackTrace();
                                url = "00";
                            }
                            // The API name is appended after decoding, so it is also added to the
                            // "00" fallback.
                            url = url + NativeLoader.getNewAppAPIName();
                            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                                    new NewAppsSuccessListener(appsLoader), new NewAppsErrorListener(appsLoader));
                            // Volley.newRequestQueue creates and starts a fresh queue for each of
                            // these requests rather than sharing one.
                            Volley.newRequestQueue(appsLoader.context).add(request);
                        }

                    }
                    if (AppConfig.trendingAppsEnabled) {
                        if (AppConfig.trendingApps == null) AppConfig.trendingApps = new ArrayList<>();
                        if (AppConfig.trendingApps.size() >= 1) showTrendingApps();
                        else {
                            HashMap<Object, Object> params = new HashMap<>();
                            params.put(AppConfig.paramKey, AppConfig.paramValue);
                            if (appsLoader.listener == null) {
                                appsLoader.listener = (AppsListener) appsLoader.context;
                            }
                            JSONObject body = new JSONObject(params);
                            String url;
                            try {
                                url = ResponseParser.decode(NativeLoader.getTrendingApps());
                            } catch (Exception e) {
                                e.printStackTrace();
                                url = "00";
                            }
                            // Same shape as the new-apps request, with its own decoded base, API
                            // name and listener pair.
                            url = url + NativeLoader.getTrendingappAPIName();
                            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                                    new TrendingAppsSuccessListener(appsLoader), new TrendingAppsErrorListener(appsLoader));
                            Volley.newRequestQueue(appsLoader.context).add(request);
                        }

                    }
                    if (AppConfig.moreAppsEnabled) {
                        if (AppConfig.moreApps == null) AppConfig.moreApps = new ArrayList<>();
                        // Unlike the other three, a non-empty more-apps list has no section to
                        // show on this screen; only an empty list causes a request.
                        if (AppConfig.moreApps.size() < 1) {
                            HashMap<Object, Object> params = new HashMap<>();
                            params.put(AppConfig.paramKey, AppConfig.paramValue);
                            params.put("type", "0");
                            appsLoader.listener = (AppsListener) appsLoader.context;
                            JSONObject body = new JSONObject(params);
                            // Defaulting to "00" before the try gives the same fallback as the
                            // featured request.
                            String url = "00";
                            try {
                                url = ResponseParser.decode(NativeLoader.getMoreAppList());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                                    new MoreAppsSuccessListener(appsLoader), new MoreAppsErrorListener(appsLoader));
                            Volley.newRequestQueue(appsLoader.context).add(request);
                        }
                    }
                }
            }
        }
    }

    /**
     * From API 23 this needs the camera, plus both storage permissions below API 33. If any is
     * missing it requests them with code 258 and returns, and onRequestPermissionsResult calls
     * back here once they are granted. Below API 23 permissions are granted at install, so it
     * opens directly.
     */
    public final void openSelectedOption() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 33 the storage permissions are never granted, so only the camera is needed.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)  {
                // Option 5 leads to WpActivity and every other value to ZC_ChooseImageActivity;
                // AppState.selectedOption is read now, so it must be set before this call.
                if (AppState.selectedOption != 5)
                    openActivity(ZC_ChooseImageActivity.class);
                else
                    openActivity(WpActivity.class);
            } else {
                // All three permissions are listed on every API level; if one is denied, the next
                // attempt runs this branch again.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,  Manifest.permission.CAMERA}, 258);
            }
        } else {
            if (AppState.selectedOption != 5)
                openActivity(ZC_ChooseImageActivity.class);
            else
                openActivity(WpActivity.class);
        }

    }

    /**
     * The decision uses checkSelfPermission rather than grantResults, so it reflects the
     * permissions held now, and openSelectedOption checks them again before opening.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once the request from openSelectedOption is granted, the chosen option opens.
        if (requestCode == 258 && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            openSelectedOption();
        }
    }

    /**
     * AppsListener callback that shows AppConfig.newApps as a single horizontal row.
     */
    @Override
    public void onNewAppsReady() {
        showNewApps();
    }

    /**
     * AppsListener callback that shows AppConfig.trendingApps as a single horizontal row.
     */
    @Override
    public void onTrendingAppsReady() {
        showTrendingApps();
    }

    /**
     * AppsListener callback that shows AppConfig.featuredApps in the two-row grid.
     */
    @Override
    public void onFirstAppsReady() {
        showFirstApps();
    }

    @Override
    public void onFeaturesLoaded() {

    }
// Apps

    public final void showFirstApps() {
        // Any exception is dropped; the section is made visible first, so a failure in a later
        // step leaves it shown without a working list.
        try {
            firstAppsLayout.setVisibility(View.VISIBLE);
            firstAppsRecycler.setHasFixedSize(true);

            // GridLayoutManager extends LinearLayoutManager. With HORIZONTAL orientation the span
            // count is the number of rows, so 6 featured apps lay out as 3 columns of 2, scrolled
            // sideways.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false);
            firstAppsRecycler.setLayoutManager(linearLayoutManager);

            // Reads the shared static list filled by the featured-apps request or by an earlier
            // load in this process.
            FirstAppsAdapter adapter = new FirstAppsAdapter(this, AppConfig.featuredApps);
            firstAppsRecycler.setAdapter(adapter);
        } catch (Exception ignored) {
        }
    }

    public final void showNewApps() {
        try {
            newAppsLayout.setVisibility(View.VISIBLE);
            newAppsRecycler.setHasFixedSize(true);

            // A span count of 1 gives one horizontal row; showTrendingApps uses the same layout.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
            newAppsRecycler.setLayoutManager(linearLayoutManager);

            NewAppsAdapter adapter = new NewAppsAdapter(this, AppConfig.newApps);
            newAppsRecycler.setAdapter(adapter);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shown when a VPN is active: the no-internet layout is reused, with its title replaced by the
     * vpntitle string and a cancelable dialog.
     */
    public final void showNoInternetDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.nonetdialog);
        dialog.setCancelable(true);
        TextView gotIt = dialog.findViewById(R.id.gotit);
        TextView title = dialog.findViewById(R.id.titleofdialog);
        title.setText(R.string.vpntitle);
        gotIt.setOnClickListener(new NoInternetGotItListener(this, dialog));
        try {
            // show throws BadTokenException when the activity's window is no longer valid, and a
            // long toast then stands in for the dialog.
            dialog.show();
        } catch (WindowManager.BadTokenException ie) {
            Toast.makeText(this, "No INTERNET Connection!!", Toast.LENGTH_LONG).show();
        }
    }

    public final void openActivity(final Class activityClass) {
        // Starts at once only when no interstitial can show. Example: with ads not removed,
        // admobInterstitialAd null and a loaded Audience Network ad, the first group is true but
        // the second is false, so the delayed branch runs.
        if ((admobInterstitialAd == null || AppConfig.adsRemoved) && ((fbInterstitialAd == null || !fbInterstitialAd.isAdLoaded()) || AppConfig.adsRemoved)) {
            startActivity(new Intent(this, activityClass));
            if (loadingBar.getVisibility() == View.VISIBLE)
                loadingBar.setVisibility(View.GONE);
            // Going to the exit screen finishes this activity, so back from there does not return
            // here.
            if (ZC_ExitAdAppsActivity.class == activityClass)
                finish();
        } else {
            // The loading bar with its "showing ads" text stays up for 500 ms, until the runnable
            // runs.
            loadingBar.setVisibility(View.VISIBLE);
            dialogText.setText(getResources().getString(R.string.showinngads));
            Handler handler = new Handler();
            final Runnable r = new Runnable() {
                public void run() {
                    // The target starts before the interstitials are shown; both may show if both
                    // are ready, and the AdMob one is shown whenever it is non-null.
                    startActivity(new Intent(ZC_MainActivity.this, activityClass));
                    if (admobInterstitialAd != null) {
                        admobInterstitialAd.show(ZC_MainActivity.this);
                    }

                    if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && !fbInterstitialAd.isAdInvalidated()) {
                        fbInterstitialAd.show();
                    }
                    if (loadingBar.getVisibility() == View.VISIBLE)
                        loadingBar.setVisibility(View.GONE);
                    if (ZC_ExitAdAppsActivity.class == activityClass)
                        finish();
                }
            };
            handler.postDelayed(r, 500);
        }
    }

    public final void showTrendingApps() {
        try {
            trendingAppsLayout.setVisibility(View.VISIBLE);
            trendingAppsRecycler.setHasFixedSize(true);

            LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
            trendingAppsRecycler.setLayoutManager(linearLayoutManager);

            TrendingAppsAdapter adapter = new TrendingAppsAdapter(this, AppConfig.trendingApps);
            trendingAppsRecycler.setAdapter(adapter);
        } catch (Exception ignored) {
        }
    }

//ADS

    public void openPlayStore() {
        // Opens this app's own store page in whatever app handles the https link; if none does, a
        // toast appears.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAppSelected(String packageName) {
        // Opens the same store link for the package chosen in one of the app lists.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Something Went Wrong Sorry !!", Toast.LENGTH_LONG).show();
        }

    }

    //Interstitial

    public final void loadAdmobInterstitial() {
        // Requests a new AdMob interstitial only while the field is null; the result goes to
        // InterstitialLoadListener asynchronously.
        if (admobInterstitialAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AppConfig.adInterstitial, adRequest, new InterstitialLoadListener(this));
        }
    }

     /**
      * Set only when an existing Audience Network interstitial is reloaded and cleared by its
      * listener; loadFbInterstitial and onResume skip a reload while it is true.
      */
     public boolean adLoading = false;

    public final void loadFbInterstitial() {
        // The first call creates the ad and attaches the listener through the load config. Later
        // calls reuse the same object and reload it only when it holds no loaded ad and no reload
        // is in flight.
        if (fbInterstitialAd == null) {
            // Create the interstitial unit with a placement ID
            fbInterstitialAd = new InterstitialAd(this, AppConfig.fbInterstitial);

            InterstitialAdListener adListener = new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {}

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    try {
                        // Dismissal clears both flags and runs AppConfig.prepareAd; if that
                        // throws, interstitialNeedsReload is set so onResume tries again.
                        adLoading = false;
                        AppConfig.interstitialNeedsReload = false;
                        AppConfig.prepareAd();
                    } catch (Exception ignored) {
                        AppConfig.interstitialNeedsReload = true;
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad failed to load
                    adError.getErrorMessage();
                    //check which was the origin and load the other network
                    adLoading = false;
                    // Audience Network went first only when useAdmob is false, so only then does a
                    // failure fall back to AdMob.
                    if (!AppConfig.useAdmob) {
                        loadAdmobInterstitial();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial is loaded and ready to be displayed
                    adLoading = false;
                    // A loaded ad clears the reload flag, so onResume stops asking for another.
                    AppConfig.interstitialNeedsReload = false;
                }

                @Override
                public void onAdClicked(Ad ad) {}

                @Override
                public void onLoggingImpression(Ad ad) {}
            };

            fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
        } else if (!fbInterstitialAd.isAdLoaded() && !adLoading) {
            adLoading = true;
            fbInterstitialAd.loadAd();
        }
    }

    // Native ads

    public final void loadFbNativeAd() {
        // Each call makes a new ad object and overwrites the field, which the listener checks when
        // the load finishes.
        fbNativeAd = new NativeAd(this, AppConfig.fbNative);

        com.facebook.ads.NativeAdListener nativeAdListener = new com.facebook.ads.NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                adError.getErrorMessage();

                // Falls back to AdMob, into native_ad_container, only when Audience Network was
                // tried first.
                if (!AppConfig.useAdmob) {
                    loadAdmobNativeAd(findViewById(R.id.native_ad_container));
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (fbNativeAd == null || fbNativeAd != ad) {
                    // ignore an ad that is no longer the current one
                    return;
                }

                // Add the Ad view into the ad container.
                LinearLayout nativeAdContainer = findViewById(R.id.fb_native_ad_container);
                View adView = NativeAdView.render(ZC_MainActivity.this, fbNativeAd);

                // The rendered view fills the width and is 1000 pixels tall, since layout param
                // sizes are in pixels.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1000);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                nativeAdContainer.addView(adView, params);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Builds an AdMob loader for AppConfig.adNative. A loaded ad goes to NativeAdLoadListener
     * together with the container, and a failure falls back to Audience Network only when AdMob
     * was tried first.
     */
    public void loadAdmobNativeAd (final LinearLayout adContainer) {

        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.adNative);

        builder.forNativeAd(new NativeAdLoadListener(this, adContainer));

        AdLoader adLoader = builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                adError.toString();
                if (AppConfig.useAdmob)
                    loadFbNativeAd();
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        // Uses a plain request and default native options; the load is asynchronous, and this
        // method returns before either callback.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onDestroy() {
        // Releases the AdMob native ad before the activity goes away, when one has been stored in
        // the field.
        if (admobNativeAd != null) {
            admobNativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 333 with adsRemoved set hides the containers, the
        // purchase option and the three list sections; onResume, which follows, repeats this
        // whenever adsRemoved is set.
        if (resultCode == RESULT_OK) {
            if (requestCode == 333) {
                if (AppConfig.adsRemoved) {
                    try {
                        findViewById(R.id.AdRL).setVisibility(View.GONE);
                        findViewById(R.id.AdRL2).setVisibility(View.GONE);
                        buyNowView.setVisibility(View.GONE);
                        newAppsLayout.setVisibility(View.GONE);
                        trendingAppsLayout.setVisibility(View.GONE);
                        firstAppsLayout.setVisibility(View.GONE);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removed ads win over any reload; otherwise at most one network's interstitial is
        // retried, chosen by useAdmob.
        if (AppConfig.adsRemoved) {
            try {
                findViewById(R.id.AdRL).setVisibility(View.GONE);
                findViewById(R.id.AdRL2).setVisibility(View.GONE);
                buyNowView.setVisibility(View.GONE);
                newAppsLayout.setVisibility(View.GONE);
                trendingAppsLayout.setVisibility(View.GONE);
                firstAppsLayout.setVisibility(View.GONE);
            }
            catch (Exception ignored) { }
        } else if (AppConfig.interstitialNeedsReload && AppConfig.useAdmob) {
            // With useAdmob true, AdMob is reloaded when the Audience Network ad is missing, or
            // unloaded with no reload in flight; loadAdmobInterstitial does nothing while its own
            // ad is non-null.
            if (fbInterstitialAd == null) {
                loadAdmobInterstitial();
            } else if (!fbInterstitialAd.isAdLoaded() && !adLoading) {
                loadAdmobInterstitial();
            }
        } else if (AppConfig.interstitialNeedsReload && admobInterstitialAd == null) {
            // With useAdmob false, Audience Network is retried only while no AdMob interstitial is
            // held.
            loadFbInterstitial();
        }
    }

    @Override
    public void onBackPressed() {
        // The rating dialog appears only while the stored status is still "no" and the app has
        // been opened at least six times before this launch; otherwise back goes to the exit
        // screen. rateManager is set in onCreate.
        if (rateManager.prefs.getString("Ratestatus", "no").equals("no")) {
            if (openCount >= 6) {
                final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.m_rate_dialog);
                // Not cancelable, so back cannot close it; each of the three listeners below
                // receives the dialog.
                dialog.setCancelable(false);
                ImageView closeRatingDialog = dialog.findViewById(R.id.closeratedialog);
                TextView notLikeText = dialog.findViewById(R.id.notlike);
                TextView likeText = dialog.findViewById(R.id.likeit);

                likeText.setOnClickListener(new RateDialogLikeListener(this, dialog));
                notLikeText.setOnClickListener(new RateDialogNotLikeListener(this, dialog));
                closeRatingDialog.setOnClickListener(new RateDialogCloseListener(this, dialog));
                try {
                    // show can throw BadTokenException when the window is gone; a short toast then
                    // replaces the dialog, and back does nothing further.
                    dialog.show();
                } catch (WindowManager.BadTokenException e) {
                    Toast.makeText(this, "Something Went Wrong Please Restart The App.", Toast.LENGTH_SHORT).show();
                }
            } else {
                openActivity(ZC_ExitAdAppsActivity.class);
            }
        } else {
            // Any stored status other than "no" goes straight to the exit screen through
            // openActivity, so an interstitial may show first.
            openActivity(ZC_ExitAdAppsActivity.class);
        }
    }
}
