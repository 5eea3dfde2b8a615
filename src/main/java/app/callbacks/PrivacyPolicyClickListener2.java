package app.callbacks;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZCHomeProductsAsAds.Activities.ZC_PPolicyActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_Settings;

public class PrivacyPolicyClickListener2 implements View.OnClickListener {
    public final ZC_Settings activity;

    public PrivacyPolicyClickListener2(ZC_Settings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ZC_Settings settings = activity;
        Objects.requireNonNull(settings);

        // The default address is set before the policy screen starts, and only when none is
        // configured. An existing value is never overwritten.
        if(AppConfig.privacyPolicyUrl==null) {
            AppConfig.privacyPolicyUrl = "https://apps.example/privacy-policy.html";
        }

        settings.startActivity(new Intent(settings, ZC_PPolicyActivity.class));
    }
}
