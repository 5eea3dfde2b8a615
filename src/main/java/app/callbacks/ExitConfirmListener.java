/*
 * Handles a button of a confirmation dialog in ZC_FaceActivity: action 0 dismisses the dialog and
 * finishes the activity, and any other value only dismisses it.
 */
package app.callbacks;

import android.content.DialogInterface;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FaceActivity;

public class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final ZC_FaceActivity activity;
    /**
     * Fixed per instance at construction. It, not the which argument, decides the outcome, so
     * which button was pressed is ignored.
     */
    public final int action;

    public ExitConfirmListener(ZC_FaceActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action == 0) {
            dialog.dismiss();
            activity.finish();
        } else {
            dialog.dismiss();
        }
    }
}
