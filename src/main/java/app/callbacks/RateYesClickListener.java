/*
 * Handles the "like it" choice: it stores rate status "yes", opens the Play Store page for this
 * package and then closes the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_Settings;

public class RateYesClickListener implements View.OnClickListener {
    public final ZC_Settings settings;
    public final Dialog dialog;

    public RateYesClickListener(ZC_Settings settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Saved before the launch, so it is kept even when no app can open the page.
        settings.ratePreference.saveRateStatus("yes");
        // The package name is appended as the id query value, e.g. package com.example.app ends
        // the URI with id=com.example.app.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + settings.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            settings.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(settings, "Something Went Wrong!!", Toast.LENGTH_LONG).show();
        }
        try {
            dialog.cancel();
        } catch (Exception e) {
            dialog.dismiss();
        }
    }
}
