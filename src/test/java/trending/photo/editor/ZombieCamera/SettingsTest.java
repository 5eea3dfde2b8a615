/*
 * Robolectric tests for the settings screen and the buy screen. Each test builds a real activity
 * and clicks its views. It then checks outcomes through Robolectric shadows: the latest dialog,
 * the started intents and whether the activity is finishing. Also checked are the shared
 * preferences the screens write and the static AppConfig flags. Because those flags are static,
 * they are reset before every test.
 */
package trending.photo.editor.ZombieCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZCHomeProductsAsAds.Activities.ZC_PPolicyActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_BuyActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_Settings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * AppConfig fields are static and outlive a test, so another test could leave ads removed or a
     * policy URL set; this puts both back to the unpaid, no-policy start.
     */
    @Before
    public void reset() {
        AppConfig.adsRemoved = false;
        AppConfig.privacyPolicyUrl = null;
    }

    /** Job: settings rows - rate (like), share, policy, buy (request 333) and back. */
    @Test
    public void settingsRows() throws Exception {
        // Cleared before the share row builds a content link, so that a FileProvider root cached
        // by an earlier test, which points into that test's storage folder, is not reused.
        FakeMediaStore.clearFileProviderRoots();
        ZC_Settings settings = Robolectric.buildActivity(ZC_Settings.class).setup().get();
        ShadowActivity shadow = shadowOf(settings);

        settings.findViewById(R.id.settingsRate).performClick();
        // The rate row opens a dialog; getLatestDialog returns the most recently created one, so
        // it must be read right after the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.likeit).performClick();
        assertFalse(dialog.isShowing());
        // Liking closes the dialog and records "yes" under Ratestatus; the default "no" means a
        // missing key reads as not rated.
        assertEquals("yes", settings.ratePreference.prefs.getString("Ratestatus", "no"));
        // Liking also starts a view intent for the Play Store page, whose address ends with the
        // app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + settings.getPackageName(),
                shadow.getNextStartedActivity().getDataString());

        settings.findViewById(R.id.settingsShare).performClick();
        FlowTest.shareIntent(settings);

        settings.findViewById(R.id.settingsPolicy).performClick();
        assertEquals(ZC_PPolicyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.settingsBuy).performClick();
        // The buy row starts the buy screen for a result, so it is read from the for-result
        // record, where the request code 333 can also be checked.
        ShadowActivity.IntentForResult buy = shadow.getNextStartedActivityForResult();
        assertEquals(ZC_BuyActivity.class.getName(), buy.intent.getComponent().getClassName());
        assertEquals(333, buy.requestCode);

        settings.findViewById(R.id.settingsBack).performClick();
        // The back row finishes settings instead of starting anything.
        assertTrue(settings.isFinishing());
    }

    /** Job: with billing unavailable the buy screen offers nothing, a cancelled purchase changes nothing, back returns unpaid. */
    @Test
    public void buyScreenStaysUnpaid() {
        // No product is offered in this setup, so the buy button must stay hidden and nothing may
        // be marked as paid.
        ZC_BuyActivity buy = Robolectric.buildActivity(ZC_BuyActivity.class).setup().get();
        assertEquals(View.GONE, buy.buyButton.getVisibility());
        assertFalse(AppConfig.adsRemoved);

        // Calls the billing callback directly with USER_CANCELED and a null purchase list, as the
        // billing library reports a cancel.
        buy.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The purchase was cancelled.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(AppConfig.adsRemoved);
        // The purchase flag is kept in preferences under "purchased"; a cancel must not write it.
        assertFalse(buy.purchasePreferences.prefs.getBoolean("purchased", false));

        buy.onBackPressed();
        // Back ends with RESULT_CANCELED, so settings, which asked with request code 333, gets no
        // purchase.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(buy).getResultCode());
        assertTrue(buy.isFinishing());
    }
}
