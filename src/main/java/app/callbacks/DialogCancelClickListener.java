/*
 * Handles a dialog button press by setting the held AlertDialog.Builder to cancelable. The
 * activity passed to the constructor is not kept.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_BuyActivity;

public class DialogCancelClickListener implements DialogInterface.OnClickListener {

    public final AlertDialog.Builder builder;

    public DialogCancelClickListener(ZC_BuyActivity activity, AlertDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the builder changes here; the dialog passed to this method is left as it is.
        builder.setCancelable(true);
    }
}
