/*
 * Handles the positive answer on the home screen's rating dialog. It records "yes" in the rate
 * manager, opens the app's Play Store page by package name and then closes the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public class RateDialogLikeListener implements View.OnClickListener {
    public final ZC_MainActivity activity;
    public final Dialog dialog;

    public RateDialogLikeListener(ZC_MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The status is saved before the store opens, so it is stored even when no app can handle
        // the link.
        this.activity.rateManager.saveRateStatus("yes");
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "Something Went Wrong!!", Toast.LENGTH_LONG).show();
        }
        try {
            this.dialog.cancel();
        } catch (Exception e2) {
            this.dialog.dismiss();
        }
    }
}
