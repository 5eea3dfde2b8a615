/*
 * Dialog button handler whose action depends on the mode fixed at construction; the dialog is
 * dismissed in both branches, whatever button index arrives.
 */
package e.a.a.a.squarepic;

import android.content.DialogInterface;

import trending.photo.editor.ZombieCamera.ZC_SquareShapeImageEditing.SqurepicActivity;

public class SquarepicExitListener implements DialogInterface.OnClickListener {
    public final SqurepicActivity activity;
    public final int mode;

    public SquarepicExitListener(SqurepicActivity squarepicActivity, int mode) {
        activity = squarepicActivity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // mode 0 also closes the activity
        if (mode == 0) {
            // The dialog is dismissed before finish; any other mode, such as 1, takes the plain
            // dismiss below.
            dialogInterface.dismiss();
            activity.finish();
        } else {
            dialogInterface.dismiss();
        }
    }
}
