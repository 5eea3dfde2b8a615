/*
 * Runnable that hides the face screen's progress bar. GONE also frees the bar's layout space.
 * Views must be touched on the main thread.
 */
package app.callbacks;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FaceActivity;

public final class HideViewRunnable implements Runnable {

    public final ZC_FaceActivity activity;

    public HideViewRunnable(ZC_FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.progressBar.setVisibility(View.GONE);
    }
}
