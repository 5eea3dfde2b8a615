/*
 * Closes the dialog it was built with when the view is tapped, trying cancel first and falling
 * back to dismiss if cancel throws.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_Settings;

public class DialogCloseClickListener implements View.OnClickListener {
    /**
     * The same dialog instance that RateDialogClickListener builds and hands in.
     */
    public final Dialog dialog;

    public DialogCloseClickListener(ZC_Settings settings, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            dialog.cancel();
        } catch (Exception e) {
            dialog.dismiss();
        }
    }
}
