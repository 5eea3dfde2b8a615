package app.callbacks;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public class DelayedLaunchRunnable implements Runnable {
    public final ZC_MainActivity activity;

    public DelayedLaunchRunnable(ZC_MainActivity zC_MainActivity) {
        this.activity = zC_MainActivity;
    }

    @Override
    public void run() {
        // Does nothing if the loading bar is already hidden.
        if (this.activity.loadingBar.getVisibility() == View.VISIBLE) {
            this.activity.loadingBar.setVisibility(View.GONE);
            // Clears FLAG_NOT_TOUCHABLE (16), so the window takes touches again.
            this.activity.getWindow().clearFlags(16);
        }
    }
}
