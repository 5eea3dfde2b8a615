/*
 * Makes a click on its view act like the system Back key on the settings screen by calling its
 * onBackPressed.
 */
package app.callbacks;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_Settings;

public class SettingsBackListener implements View.OnClickListener {
    public final ZC_Settings settings;

    public SettingsBackListener(ZC_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        settings.onBackPressed();
    }
}
