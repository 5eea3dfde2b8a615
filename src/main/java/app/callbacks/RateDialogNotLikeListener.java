/*
 * Handles the negative answer on the rating dialog. It stores a status, closes the dialog and
 * shows a thank-you toast.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public class RateDialogNotLikeListener implements View.OnClickListener {
    public final ZC_MainActivity activity;
    public final Dialog dialog;

    public RateDialogNotLikeListener(ZC_MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The stored value is the same "yes" the like button saves, so the rate manager gets the
        // same status from both buttons.
        this.activity.rateManager.saveRateStatus("yes");
        try {
            this.dialog.cancel();
        } catch (Exception e) {
            this.dialog.dismiss();
        }
        Toast.makeText(this.activity, "Thank You For Your Honest Feedback!!", Toast.LENGTH_SHORT).show();
        // This close attempt follows the toast. Like the first one, it falls back to dismiss if
        // cancel throws.
        try {
            this.dialog.cancel();
        } catch (Exception e2) {
            this.dialog.dismiss();
        }
    }
}
