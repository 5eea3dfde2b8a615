/*
 * Dismisses the dialog whose button was pressed, whichever button it was, and does nothing else.
 */
package app.callbacks;

import android.content.DialogInterface;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FaceActivity;

public class ExitCancelListener implements DialogInterface.OnClickListener {

    public ExitCancelListener(ZC_FaceActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
