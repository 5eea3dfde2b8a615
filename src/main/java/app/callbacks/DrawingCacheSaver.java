package app.callbacks;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.widget.Toast;

import app.state.AppState;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FrameActivity;

/**
 * Copies the frame container's drawing cache into AppState.editedBitmap and then closes the
 * progress dialog.
 */
public class DrawingCacheSaver implements Runnable {
    public final ZC_FrameActivity activity;
    public final ProgressDialog dialog;

    public DrawingCacheSaver(ZC_FrameActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            try {
                activity.frameContainer.setDrawingCacheEnabled(true);
                // createBitmap makes a copy, so the result stays usable after the cache is
                // disabled on the next line.
                AppState.editedBitmap = Bitmap.createBitmap(activity.frameContainer.getDrawingCache());
                activity.frameContainer.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                // saveFailed makes FrameDismissListener show an error instead of opening the
                // editor.
                activity.saveFailed = true;
                Toast.makeText(activity, "Can Not Save Image Sorry !!", Toast.LENGTH_LONG).show();
                return;
            }
            Thread.sleep(1000L);
            dialog.dismiss();
        } catch (Throwable t) {
            t.printStackTrace();
            Toast.makeText(activity, "Something Went Wrong!!", Toast.LENGTH_LONG).show();
            activity.saveFailed = true;
            dialog.dismiss();
        }
    }
}
