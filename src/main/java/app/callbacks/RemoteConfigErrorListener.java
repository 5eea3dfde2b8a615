/*
 * Handles a failed remote-config request on the splash screen. The path it takes depends on
 * whether the device is online.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SplashScreen;

public class RemoteConfigErrorListener implements Response.ErrorListener {
    public final ZC_SplashScreen screen;

    public RemoteConfigErrorListener(ZC_SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        error.printStackTrace();
        // When the device is offline, the splash screen's connection-error handling takes over and
        // this method stops.
        if (!AppConfig.isOnline(screen)) {
            this.screen.handleConnectionError(true);
            return;
        }
        // When online, AdMob is switched off, placeholder Facebook placement IDs and a 10000 video
        // delay are set, and the app continues as after a successful fetch.
        AppConfig.useAdmob = false;
        AppConfig.fbInterstitial = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
        AppConfig.fbBanner = "YOUR_FB_BANNER_PLACEMENT_ID";
        AppConfig.fbNative = "YOUR_FB_NATIVE_PLACEMENT_ID";
        AppConfig.fbVideoDelay = 10000;
        this.screen.goToNextScreen();
    }
}
