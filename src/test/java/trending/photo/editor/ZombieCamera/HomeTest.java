/*
 * Robolectric tests for the home screen ZC_MainActivity and the exit and privacy-policy screens it
 * starts. Each test starts from the static AppConfig and launch flags that reset sets, then builds
 * a fresh activity through startHome. It then drives views, listeners or dialogs and checks what
 * follows: visibility, the latest dialog or toast, stored rate preferences, and the next started
 * intent as read by FlowTest.next. json and waitFor come from SplashTest.
 */
package trending.photo.editor.ZombieCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static trending.photo.editor.ZombieCamera.SplashTest.json;
import static trending.photo.editor.ZombieCamera.SplashTest.waitFor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.gallery.model.AppItem;
import trending.photo.editor.ZombieCamera.ZCHomeProductsAsAds.Activities.ZC_ExitAdAppsActivity;
import trending.photo.editor.ZombieCamera.ZCHomeProductsAsAds.Activities.ZC_PPolicyActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;
import zc.core.home.main.apps.FeaturedAppsSuccessListener;
import zc.core.home.main.apps.NewAppsSuccessListener;
import zc.core.home.main.apps.TrendingAppsSuccessListener;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * AppConfig and isFirstLaunch are statics that outlive a single test. A test that changes
     * them, such as the ad test setting useAdmob, would otherwise leak into whichever test JUnit
     * runs next.
     */
    @Before
    public void reset() {
        AppConfig.adsRemoved = false;
        AppConfig.useAdmob = false;
        AppConfig.interstitialNeedsReload = false;
        AppConfig.version = "1";
        AppConfig.privacyPolicyUrl = null;
        // The chained assignment sets all four app lists to null. Tests that need a list assign
        // one before starting an activity.
        AppConfig.featuredApps = AppConfig.newApps = AppConfig.trendingApps = AppConfig.moreApps = null;
        AppConfig.featuredAppsEnabled = AppConfig.newAppsEnabled = AppConfig.trendingAppsEnabled = AppConfig.moreAppsEnabled = true;
        // adFailuresFallBackToTheOtherNetwork switches this on and then sees the loading bar shown
        // at start. Every other test runs with it off.
        ZC_MainActivity.isFirstLaunch = false;
    }

    private static ZC_MainActivity startHome() {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity has
        // its views laid out and its startup work begun.
        return Robolectric.buildActivity(ZC_MainActivity.class).setup().get();
    }

    /** Job: promo sections stay hidden after failed requests and show once a success listener gets a list. */
    @Test
    public void promoSectionsHiddenUntilAReplyArrives() throws Exception {
        // Each list is a fresh empty ArrayList held both locally and in AppConfig. The check
        // compares identity, not content: waitFor returns only once all four AppConfig fields
        // point at other objects, meaning the activity's load has replaced every one.
        List<AppItem> featured = AppConfig.featuredApps = new ArrayList<>(), fresh = AppConfig.newApps = new ArrayList<>(),
                trending = AppConfig.trendingApps = new ArrayList<>(), more = AppConfig.moreApps = new ArrayList<>();
        ZC_MainActivity home = startHome();
        waitFor(() -> AppConfig.featuredApps != featured && AppConfig.newApps != fresh
                && AppConfig.trendingApps != trending && AppConfig.moreApps != more);
        // After that failed load none of the three home sections is shown. moreApps is waited for
        // above, but no home layout is checked for it.
        assertEquals(View.GONE, home.firstAppsLayout.getVisibility());
        assertEquals(View.GONE, home.newAppsLayout.getVisibility());
        assertEquals(View.GONE, home.trendingAppsLayout.getVisibility());

        // The listeners are built directly on the activity's appsLoader and fed JSON written with
        // single quotes. Featured gets flag '1' with one item, so its section shows and the
        // recycler holds exactly that item. New gets an item carrying only package_name and banner
        // and still shows. Trending gets flag '0' with no data and stays hidden.
        new FeaturedAppsSuccessListener(home.appsLoader).onResponse(json(
                "{'flag':'1','data':[{'name':'A','package_name':'a.b','icon':'i','banner':'b'}]}"));
        new NewAppsSuccessListener(home.appsLoader).onResponse(json("{'flag':'1','data':[{'package_name':'n.p','banner':'b'}]}"));
        new TrendingAppsSuccessListener(home.appsLoader).onResponse(json("{'flag':'0'}"));
        assertEquals(View.VISIBLE, home.firstAppsLayout.getVisibility());
        assertEquals(1, home.firstAppsRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.newAppsLayout.getVisibility());
        assertEquals(View.GONE, home.trendingAppsLayout.getVisibility());
    }

    /** Job: back on the seventh launch asks for a rating (whatever the version); close keeps asking, not-like and like answer it. */
    @Test
    public void rateDialogAfterSixLaunches() {
        // Mode 0 is MODE_PRIVATE. commit() writes synchronously, so the counter of 5 is in place
        // before the first startHome reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("rate", 0).edit().putInt("opened", 5).commit();
        // The version differs from reset's "1". The test checks that this launch shows
        // noUpdatesLayout and that the rate prompt appears regardless.
        AppConfig.version = "1.2";
        ZC_MainActivity sixth = startHome();
        assertEquals(View.VISIBLE, sixth.noUpdatesLayout.getVisibility());
        // On this launch back shows no rate dialog and goes straight to the exit screen.
        sixth.onBackPressed();
        assertEquals(ZC_ExitAdAppsActivity.class.getName(), FlowTest.next(sixth));

        // A second build on the same preferences gives the launch on which back asks for a rating.
        ZC_MainActivity home = startHome();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.closeratedialog).performClick();
        assertFalse(dialog.isShowing());
        // getString's default is also "no", so this passes whether close wrote "no" or wrote
        // nothing at all.
        assertEquals("no", home.rateManager.prefs.getString("Ratestatus", "no"));

        // Because the status is still "no", back shows the dialog again on the same activity.
        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.notlike).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("yes", home.rateManager.prefs.getString("Ratestatus", "no"));
        assertEquals("Thank You For Your Honest Feedback!!", ShadowToast.getTextOfLatestToast());

        // Setting the status back to "no" re-arms the prompt, so the like button can be tried on
        // the same activity.
        home.rateManager.saveRateStatus("no");
        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.likeit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("yes", home.rateManager.prefs.getString("Ratestatus", "no"));
        // For a view intent FlowTest.next yields the action, a space, then the data URI. Here that
        // is the store page for this package.
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=" + home.getPackageName(), FlowTest.next(home));

        // With the status now "yes", back skips the dialog, starts the exit screen and finishes
        // home.
        home.onBackPressed();
        assertEquals(ZC_ExitAdAppsActivity.class.getName(), FlowTest.next(home));
        assertTrue(home.isFinishing());
    }

    /** Job: share sends the banner and the store link through a chooser. */
    @Test
    public void shareOpensChooser() throws Exception {
        FakeMediaStore.clearFileProviderRoots();
        ZC_MainActivity home = startHome();
        home.findViewById(R.id.share).performClick();
        // FlowTest.shareIntent returns the intent wrapped in the chooser. Its text must end with
        // this package's store link, and its stream extra must carry a Uri.
        Intent send = FlowTest.shareIntent(home);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Job: the policy row opens ZC_PPolicyActivity, which loads AppConfig.privacyPolicyUrl (a default when unset). */
    @Test
    public void privacyPolicyLoadsConfiguredUrl() {
        ZC_MainActivity home = startHome();
        home.findViewById(R.id.policy).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue. It is kept so it can
        // launch the policy screen below.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ZC_PPolicyActivity.class.getName(), intent.getComponent().getClassName());
        // reset nulled the URL, so a value here was filled in by the time the policy screen is
        // started.
        assertNotNull(AppConfig.privacyPolicyUrl);

        ZC_PPolicyActivity policy = Robolectric.buildActivity(ZC_PPolicyActivity.class, intent).setup().get();
        // The WebView shadow records the last URL passed to loadUrl.
        assertEquals(AppConfig.privacyPolicyUrl, shadowOf(policy.policyWebView).getLastLoadedUrl());
        policy.findViewById(R.id.policyback).performClick();
        assertTrue(policy.isFinishing());
    }

    /** Job: exit screen - yes finishes, no starts home again; the more-apps list shows only when loaded. */
    @Test
    public void exitScreenAnswers() {
        ZC_ExitAdAppsActivity exit = Robolectric.buildActivity(ZC_ExitAdAppsActivity.class).setup().get();
        // With AppConfig.moreApps still null from reset, the more-apps list stays hidden.
        assertEquals(View.GONE, exit.moreAppsLayout.getVisibility());
        exit.findViewById(R.id.exityes).performClick();
        assertTrue(exit.isFinishing());
        // A null result shows that Yes finishes without starting any activity.
        assertNull(shadowOf(exit).getNextStartedActivity());

        AppConfig.moreApps = new ArrayList<>();
        // A single item is enough to make the list show. Only the name, package, icon and banner
        // fields are filled.
        AppConfig.moreApps.add(new AppItem("A", "", "a.b", "i", "b", "", "", "", ""));
        exit = Robolectric.buildActivity(ZC_ExitAdAppsActivity.class).setup().get();
        assertEquals(View.VISIBLE, exit.moreAppsLayout.getVisibility());
        exit.findViewById(R.id.exitno).performClick();
        assertEquals(ZC_MainActivity.class.getName(), FlowTest.next(exit));
        assertTrue(exit.isFinishing());
    }

    /** Rule: behind a VPN home shows the VPN dialog, sets up no ads, and its button closes the app. */
    @Test
    public void vpnShowsDialog() {
        // The shadow ConnectivityManager is given capabilities for the active network that include
        // TRANSPORT_VPN, so home's network check sees a VPN on create.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);

        ZC_MainActivity home = startHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.vpntitle), ((TextView) dialog.findViewById(R.id.titleofdialog)).getText().toString());
        // A null adLayout and a still-null featuredApps show that startup stopped before setting
        // up ads and before loading the app lists.
        assertNull(home.adLayout);
        assertNull(AppConfig.featuredApps);
        dialog.findViewById(R.id.gotit).performClick();
        assertTrue(home.isFinishing());
    }

    /** Rule: failed AdMob loads fall back to Facebook; after both fail no ad is shown and back goes straight on. */
    @Test
    public void adFailuresFallBackToTheOtherNetwork() {
        // AdMob is tried first and an interstitial load is requested. isFirstLaunch makes the
        // loading bar show at start.
        AppConfig.useAdmob = true;
        AppConfig.interstitialNeedsReload = true;
        ZC_MainActivity.isFirstLaunch = true;
        ZC_MainActivity home = startHome();
        assertEquals(View.VISIBLE, home.loadingBar.getVisibility());
        // idle() runs the queued main-thread work, through which both networks' loads end without
        // an ad in this test.
        shadowOf(Looper.getMainLooper()).idle();

        // The other network's native and interstitial objects exist, so the fallback was
        // attempted. No AdMob interstitial is kept, loading has ended, and the reload flag stays
        // set because nothing loaded.
        assertNotNull(home.fbNativeAd);
        assertNotNull(home.fbInterstitialAd);
        assertNull(home.admobInterstitialAd);
        assertFalse(home.adLoading);
        assertTrue(AppConfig.interstitialNeedsReload);
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.fb_native_ad_container)).getChildCount());

        // Advancing the clock two seconds lets the delayed step hide the loading bar. A zero mask
        // means FLAG_NOT_TOUCHABLE is clear, so the window takes touches again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, home.loadingBar.getVisibility());
        assertEquals(0, home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // With no interstitial, back starts the exit screen directly and does not bring the
        // loading bar back.
        home.onBackPressed();
        assertEquals(ZC_ExitAdAppsActivity.class.getName(), FlowTest.next(home));
        assertEquals(View.GONE, home.loadingBar.getVisibility());
    }
}
