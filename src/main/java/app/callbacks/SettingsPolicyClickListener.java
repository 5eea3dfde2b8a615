/*
 * Opens ZC_PPolicyActivity from the settings screen, first filling AppConfig.privacyPolicyUrl with
 * a default when it is null.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZCHomeProductsAsAds.Activities.ZC_PPolicyActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_Settings;

public class SettingsPolicyClickListener implements View.OnClickListener {
    public final ZC_Settings activity;

    public SettingsPolicyClickListener(ZC_Settings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The default is written into the shared static field rather than passed in the intent, so
        // it stays set for every later reader of AppConfig.privacyPolicyUrl.
        if (AppConfig.privacyPolicyUrl == null) {
            AppConfig.privacyPolicyUrl = "https://apps.example/privacy-policy.html";
        }

        activity.startActivity(new Intent(activity, ZC_PPolicyActivity.class));
    }
}
