/*
 * Runs when a dialog of ZC_FrameActivity is dismissed and reads its saveFailed flag: on failure it
 * shows a long toast, otherwise it opens ZC_ProPhotoEditing.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FrameActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;

public class FrameDismissListener implements DialogInterface.OnDismissListener {
    public final ZC_FrameActivity activity;

    public FrameDismissListener(ZC_FrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // DrawingCacheSaver sets this flag before it calls dismiss on a capture error.
        if (activity.saveFailed) {
            Toast.makeText(activity, "Fail On Saving Image Please Clear Catch Data !!", Toast.LENGTH_LONG).show();
        } else {
            System.gc();
            activity.startActivity(new Intent(activity, ZC_ProPhotoEditing.class));
        }
    }
}
