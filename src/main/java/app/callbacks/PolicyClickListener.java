/*
 * Opens the privacy policy screen on click, first filling AppConfig.privacyPolicyUrl with a fixed
 * default when it is still null.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZCHomeProductsAsAds.Activities.ZC_PPolicyActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public final class PolicyClickListener implements View.OnClickListener {
    public final ZC_MainActivity activity;

    public PolicyClickListener(ZC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only null is replaced and any value already set is kept, so the field is non-null when
        // the policy activity starts.
        if (AppConfig.privacyPolicyUrl == null) {
            AppConfig.privacyPolicyUrl = "https://privacy.example/policy.html";
        }
        activity.startActivity(new Intent(activity, ZC_PPolicyActivity.class));
    }
}
