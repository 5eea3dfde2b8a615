package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SplashScreen;

/**
 * Rate button on the splash screen's dialog. It opens the store page through its web URL.
 */
public class RateAppClickListener implements View.OnClickListener {
    public final ZC_SplashScreen screen;
    public final Dialog dialog;

    public RateAppClickListener(ZC_SplashScreen screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            this.screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.screen.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.screen, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        // The dialog is dismissed whether or not the store opened, and errors from dismiss are
        // ignored. The splash content then shows, as after the dialog's other button.
        try {
            this.dialog.dismiss();
        } catch (Exception e2) {
        }
        this.screen.contentLayout.setVisibility(View.VISIBLE);
    }
}
