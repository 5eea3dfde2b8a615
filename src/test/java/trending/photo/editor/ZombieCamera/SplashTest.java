/*
 * Robolectric tests for the splash screen and the remote config reply that sets the app's static
 * AppConfig. A config reply arrives from a background thread, so waitFor idles the main looper
 * until a condition holds. The tests cover the fallback when the request fails, the permission
 * step before home, a purchase recorded on an earlier run, the rules for each reply field and the
 * offline retry. Each test starts from the values set in reset. json and reply build reply objects
 * from compact single-quoted text.
 */
package trending.photo.editor.ZombieCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.callbacks.RemoteConfigResponseListener;
import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZCHomeProductsAsAds.Activities.ZC_PPolicyActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_BuyActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Known values before each test: useAdmob starts true and fbVideoDelay at 0, so a fallback
     * that sets them to false and 10000 is visible. isFirstLaunch is set back to true for home.
     */
    @Before
    public void reset() {
        AppConfig.adsRemoved = false;
        AppConfig.useAdmob = true;
        AppConfig.showInterstitial = false;
        AppConfig.fbVideoDelay = 0;
        AppConfig.privacyPolicyUrl = null;
        AppConfig.adInterstitial = "0";
        AppConfig.adBanner = "0";
        AppConfig.version = "1";
        AppConfig.showAds = "";
        AppConfig.featuredApps = null;
        ZC_MainActivity.isFirstLaunch = true;
    }

    /** Idles the main looper until a Volley reply (from a background thread) has been handled. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds. Each round idles the main looper so
        // that callbacks posted by the background reply run.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Turns a timeout into a test failure instead of a silent return.
        assertTrue(done.getAsBoolean());
    }

    static ZC_SplashScreen startSplash() throws InterruptedException {
        ZC_SplashScreen splash = Robolectric.buildActivity(ZC_SplashScreen.class).setup().get();
        // The content layout becomes visible only once the config request has been handled, here
        // by its failure.
        waitFor(() -> splash.contentLayout.getVisibility() == View.VISIBLE);
        return splash;
    }

    /** Job: splash to home - the config request fails, the fallback applies, the policy link shows the default policy, start opens home once permitted. */
    @Test
    public void configFailureFallsBackAndStartOpensHome() throws Exception {
        ZC_SplashScreen splash = startSplash();
        // The failure fallback switches AdMob off and sets a 10000 ms video delay.
        assertFalse(AppConfig.useAdmob);
        assertEquals(10000, AppConfig.fbVideoDelay);

        splash.findViewById(R.id.privacyPolicy).performClick();
        // The intent from the policy click is passed to buildActivity, so the policy screen
        // receives the extras the splash put in it.
        ZC_PPolicyActivity policy = Robolectric.buildActivity(ZC_PPolicyActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals("https://apps.example/privacy-policy.html", shadowOf(policy.policyWebView).getLastLoadedUrl());

        splash.startButton.performClick();
        assertFalse(splash.isFinishing());
        // Without permissions, start stays on the splash and requests three permissions;
        // Robolectric records that request as a started REQUEST_PERMISSIONS action.
        assertEquals(3, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());

        // Android 13 and later grant the camera alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        splash.startButton.performClick();
        assertEquals(ZC_MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Once home is opened, the start button is no longer clickable, so a second tap cannot
        // start home again.
        assertFalse(splash.startButton.isClickable());
    }

    /** A purchase that the buy screen recorded keeps the ads removed when the app starts again. */
    @Test
    public void recordedPurchaseRemovesAdsOnStart() {
        // Writes the purchased flag through the same preferences class the buy screen uses; the
        // splash reads it during setup and removes ads.
        new ZC_BuyActivity.PurchasePreferences(RuntimeEnvironment.getApplication()).setPurchased(true);
        Robolectric.buildActivity(ZC_SplashScreen.class).setup();
        assertTrue(AppConfig.adsRemoved);
    }

    /** JSON written with ' for " (a config or promo reply). */
    static JSONObject json(String text) throws Exception {
        // Every single quote becomes a double quote, so the text cannot hold a literal apostrophe.
        // For example, {'a':'b'} becomes {"a":"b"}.
        return new JSONObject(text.replace('\'', '"'));
    }

    private static JSONObject reply(String flag, String data) throws Exception {
        // For example, reply("1", "'a':'b'") gives {"flag":"1","data":{"a":"b"}}; data must be
        // comma-separated pairs with no trailing comma.
        return json("{'flag':'" + flag + "','data':{" + data + "}}");
    }

    /**
     * Ends with a comma, so callers must append at least one more pair after it.
     */
    private static final String KEYS = "'policy_link':'https://p.test','ad_intertitial':'ai','ad_banner':'ab',"
            + "'ad_native':'an','fb_intertitial':'fi','fb_banner':'fb','fb_native':'fn',";

    /** Rules: remote config flag, missing key, fb_video fallback, show_ads tokens, version above 8. */
    @Test
    public void remoteConfigReplyRules() throws Exception {
        ZC_SplashScreen splash = startSplash();
        RemoteConfigResponseListener listener = new RemoteConfigResponseListener(splash);
        // Set false first so that a later true proves the reply switched AdMob on.
        AppConfig.useAdmob = false;

        // A flag of "0" applies nothing, even with every key present: the policy link stays null
        // and AdMob stays off.
        listener.onResponse(reply("0", KEYS + "'fb_video':'1','version':'9','show_ads':'1'"));
        assertNull(AppConfig.privacyPolicyUrl);
        assertFalse(AppConfig.useAdmob);

        // A flag of "1" with only two keys applies those two; the missing ad_banner keeps the
        // reset value "0", and the first-time preference is not cleared.
        listener.onResponse(reply("1", "'policy_link':'https://p.test','ad_intertitial':'ai'"));
        assertEquals("https://p.test", AppConfig.privacyPolicyUrl);
        assertEquals("ai", AppConfig.adInterstitial);
        assertEquals("0", AppConfig.adBanner);
        assertTrue(splash.preferences.getBoolean("isfirsttime", true));

        // A non-numeric fb_video gives 15000 ms. show_ads "1,3" turns on both AdMob and the
        // interstitial. Version 9 against the local "1" shows an update dialog, and the first-time
        // preference becomes false.
        listener.onResponse(reply("1", KEYS + "'fb_video':'soon','version':'9','show_ads':'1,3'"));
        assertEquals("ab", AppConfig.adBanner);
        assertEquals(15000, AppConfig.fbVideoDelay);
        assertTrue(AppConfig.useAdmob);
        assertTrue(AppConfig.showInterstitial);
        assertFalse(splash.preferences.getBoolean("isfirsttime", true));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.dismiss();

        // A numeric fb_video is used as given, show_ads "2" switches AdMob off, and version 8
        // opens no new dialog, so the latest is still the earlier one.
        listener.onResponse(reply("1", KEYS + "'fb_video':'20000','version':'8','show_ads':'2'"));
        assertEquals(20000, AppConfig.fbVideoDelay);
        assertFalse(AppConfig.useAdmob);
        assertSame(update, ShadowDialog.getLatestDialog());
    }

    /** Rule: offline, the splash offers Retry (restarting itself) and home sets up no ads or promo requests. */
    @Test
    public void noConnection() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the splash.
        shadowOf(manager).setActiveNetworkInfo(null);

        ZC_SplashScreen splash = Robolectric.buildActivity(ZC_SplashScreen.class).setup().get();
        // Offline, the content layout stays hidden, so the wait is for the dialog instead.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.titleofdialog)).getText().toString().startsWith("No internet"));
        assertEquals(View.GONE, splash.contentLayout.getVisibility());
        // No fallback runs offline, so useAdmob keeps its reset value true.
        assertTrue(AppConfig.useAdmob);
        // The gotit button retries: it starts a fresh splash and finishes this one.
        dialog.findViewById(R.id.gotit).performClick();
        assertEquals(ZC_SplashScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Home opened after the offline splash sets up no ad layout and no promo list, hides its
        // loading bar and shows no new dialog.
        ZC_MainActivity home = Robolectric.buildActivity(ZC_MainActivity.class).setup().get();
        assertNull(home.adLayout);
        assertNull(AppConfig.featuredApps);
        assertEquals(View.GONE, home.loadingBar.getVisibility());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
