package trending.photo.editor.ZombieCamera.ZC_Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.BuyNavigationListener;
import app.callbacks.SettingsPolicyClickListener;
import app.callbacks.RateDialogClickListener;
import app.callbacks.SettingsBackListener;
import app.callbacks.ShareSettingsBannerClickListener;
import app.config.AppConfig;
import e.a.a.a.rate.RateManager;
import trending.photo.editor.ZombieCamera.R;

/**
 * Settings: rate the app (with feedback), share it, read the privacy policy and buy the ad-free
 * version. The buy row is hidden once ads are removed.
 */
public class ZC_Settings extends AppCompatActivity {
    public RateManager ratePreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ratePreference = new RateManager(this);

        findViewById(R.id.settingsBack).setOnClickListener(new SettingsBackListener(this));
        findViewById(R.id.settingsRate).setOnClickListener(new RateDialogClickListener(this));
        findViewById(R.id.settingsShare).setOnClickListener(new ShareSettingsBannerClickListener(this));
        findViewById(R.id.settingsPolicy).setOnClickListener(new SettingsPolicyClickListener(this));
        View buyRow = findViewById(R.id.settingsBuy);
        buyRow.setOnClickListener(new BuyNavigationListener(this));
        // Hidden at start when ads are already removed; the row keeps its listener either way.
        if (AppConfig.adsRemoved)
            buyRow.setVisibility(View.GONE);
    }

    /** Request 333 is the buy screen; a completed purchase hides the buy row. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is called first so that fragments still receive their results.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed result for request 333 hides the row; a cancelled purchase leaves it
        // visible.
        if (requestCode == 333 && resultCode == RESULT_OK) {
            findViewById(R.id.settingsBuy).setVisibility(View.GONE);
        }
    }
}
