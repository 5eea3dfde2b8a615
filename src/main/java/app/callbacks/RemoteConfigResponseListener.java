/*
 * Applies the remote-config JSON fetched on the splash screen to the static AppConfig fields, then
 * opens the next screen. A flag of "1" means the data object holds ad unit IDs, the policy link, a
 * version and a show_ads switch list. Any other flag skips straight to the next screen. After the
 * settings are stored, a numeric version check may show an update dialog before the screen moves
 * on.
 */
package app.callbacks;

import android.annotation.SuppressLint;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SplashScreen;

public class RemoteConfigResponseListener implements Response.Listener<JSONObject> {
    public final ZC_SplashScreen screen;

    public RemoteConfigResponseListener(ZC_SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onResponse(JSONObject response) {
        try {
            // getString throws JSONException for a missing key, which lands in the catch below.
            // Fields stored before the failing key keep their new values.
            if (response.getString("flag").equals("1")) {
                JSONObject json = response.getJSONObject("data");

                AppConfig.privacyPolicyUrl = json.getString("policy_link");
                // The key names, including ad_intertitial and fb_intertitial, must match the
                // server response exactly.
                AppConfig.adInterstitial = json.getString("ad_intertitial");
                AppConfig.adBanner = json.getString("ad_banner");
                AppConfig.adNative = json.getString("ad_native");
                AppConfig.fbInterstitial = json.getString("fb_intertitial");
                AppConfig.fbBanner = json.getString("fb_banner");
                AppConfig.fbNative = json.getString("fb_native");

                try {
                    // A non-numeric fb_video falls back to 15000, so one bad value does not
                    // abandon the rest of the config.
                    AppConfig.fbVideoDelay = Integer.parseInt(json.getString("fb_video"));
                } catch (Exception e){
                    AppConfig.fbVideoDelay = 15000;
                }

                AppConfig.version = json.getString("version");
                AppConfig.showAds = "";
                AppConfig.showAds = json.getString("show_ads");
                json.getString("show_ads");

                // getString does not return null, so these are fallbacks for the fetched fields.
                // adVideo and fbVideoId, which this response never sets, get "0" only if they are
                // still null.
                if (AppConfig.adInterstitial == null)
                    AppConfig.adInterstitial = "0";
                if (AppConfig.adVideo == null)
                    AppConfig.adVideo = "0";
                if (AppConfig.adBanner == null)
                    AppConfig.adBanner = "0";
                if (AppConfig.adNative == null)
                    AppConfig.adNative = "0";
                if (AppConfig.fbInterstitial == null)
                    AppConfig.fbInterstitial = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
                if (AppConfig.fbBanner == null)
                    AppConfig.fbBanner = "YOUR_FB_BANNER_PLACEMENT_ID";
                if (AppConfig.fbNative == null)
                    AppConfig.fbNative = "YOUR_FB_NATIVE_PLACEMENT_ID";
                if (AppConfig.fbVideoId == null)
                    AppConfig.fbVideoId = "0";

                // show_ads is a comma separated list of ad switches
                for (String key : AppConfig.showAds.split(",")) {
                    // Example: "1,3,4" turns AdMob on and enables interstitial and banner ads.
                    // With "1,2" the later key wins and AdMob is off. Unknown keys and keys with
                    // spaces, such as " 3", match no case and are ignored.
                    switch (key) {
                        case "1":
                            AppConfig.useAdmob = true;
                            break;
                        case "2":
                            AppConfig.useAdmob = false;
                            break;
                        case "3":
                            AppConfig.showInterstitial = true;
                            break;
                        case "4":
                            AppConfig.showBanner = true;
                            break;
                        case "5":
                            AppConfig.showNative = true;
                            break;
                        case "6":
                            AppConfig.showVideo = true;
                            break;
                    }
                }
                // isfirsttime is cleared only after the whole config was parsed without error.
                if (this.screen.isFirstLaunch) {
                    this.screen.editor = this.screen.preferences.edit();
                    this.screen.editor.putBoolean("isfirsttime", false);
                    this.screen.editor.apply();
                }
            } else {
                this.screen.goToNextScreen();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.screen.goToNextScreen();
            return;
        }
        // a remote version above 8 asks the user to update
        try {
            // parseInt throws on a non-numeric version, and the empty catch then skips the dialog.
            // For example, "9" shows the dialog, while "8" or "v9" does not.
            if (Integer.parseInt(AppConfig.version) > 8) {
                ZC_SplashScreen.showUpdateDialog(this.screen);
            }
        } catch (Exception e) {
        }
        // The next screen is opened right after the check, whether or not the update dialog was
        // shown.
        this.screen.goToNextScreen();
    }
}
