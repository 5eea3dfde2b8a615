package app.callbacks;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

import app.state.AppState;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FrameActivity;

/**
 * Copies the frame container's drawing cache into AppState.tempBitmap and then closes the
 * progress dialog. It runs on a worker thread, so it shows no toast itself: on a failure the
 * dialog's dismiss listener reports saveFailed.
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
                AppState.tempBitmap = Bitmap.createBitmap(activity.frameContainer.getDrawingCache());
                activity.frameContainer.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                // saveFailed makes FrameDismissListener show an error instead of opening the
                // editor.
                activity.saveFailed = true;
                dialog.dismiss();
                return;
            }
            Thread.sleep(1000L);
            dialog.dismiss();
        } catch (Throwable t) {
            t.printStackTrace();
            activity.saveFailed = true;
            dialog.dismiss();
        }
    }
}
