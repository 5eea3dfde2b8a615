/*
 * Closes the rating dialog without saving any rating status, unlike the like and not-like buttons.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public class RateDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public RateDialogCloseListener(ZC_MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // cancel is tried first. If it throws, dismiss closes the dialog instead.
            this.dialog.cancel();
        } catch (Exception e) {
            this.dialog.dismiss();
        }
    }
}
