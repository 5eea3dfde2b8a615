/*
 * Opens the privacy policy screen from the splash screen. It first fills
 * AppConfig.privacyPolicyUrl with a fixed default when the field is still null.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZCHomeProductsAsAds.Activities.ZC_PPolicyActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SplashScreen;

public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final ZC_SplashScreen activity;

    public PrivacyPolicyClickListener(ZC_SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        //Privacy Policy
        if (AppConfig.privacyPolicyUrl == null) {
            // The default is written into the shared static field, so every later reader of
            // AppConfig sees it too.
            AppConfig.privacyPolicyUrl = "https://apps.example/privacy-policy.html";
        }
        activity.startActivity(new Intent(activity, ZC_PPolicyActivity.class));
    }
}
