/*
 * Opens the buy screen from the settings screen when its view is clicked.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_BuyActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_Settings;

public class BuyNavigationListener implements View.OnClickListener {
    public final ZC_Settings settings;

    public BuyNavigationListener(ZC_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(settings, ZC_BuyActivity.class);
        // Started for a result, so the settings activity's onActivityResult gets request code 333
        // when the buy screen finishes.
        settings.startActivityForResult(i, 333);
    }
}
