/*
 * Hides the home screen's loading bar and lets the window accept touches again, for whoever
 * schedules this task to run later.
 */
package app.callbacks;

import android.view.View;
import android.view.WindowManager;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public class DelayedLaunchRunnable implements Runnable {
    public final ZC_MainActivity activity;

    public DelayedLaunchRunnable(ZC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The check runs only while the bar is still visible, so running again after the bar is
        // gone changes nothing.
        if (this.activity.loadingBar.getVisibility() == View.VISIBLE) {
            this.activity.loadingBar.setVisibility(View.GONE);
            // The window takes touches again.
            this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
