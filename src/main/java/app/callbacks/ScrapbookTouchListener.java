/*
 * Handles the scrapbook button on the home screen. Padding gives press feedback, and on release
 * option 4 is stored in AppState and the home activity's openSelectedOption is called.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import app.state.AppState;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public final class ScrapbookTouchListener implements View.OnTouchListener {
    public final ZC_MainActivity activity;

    public ScrapbookTouchListener(ZC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The pressed padding is 20 horizontal and 10 vertical. Up and cancel both reset it to
        // zero, but a cancel never opens the option.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.scrapbookButton.setPadding(20, 10, 20, 10);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.activity.scrapbookButton.setPadding(0, 0, 0, 0);
            AppState.selectedOption = 4;
            this.activity.openSelectedOption();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.activity.scrapbookButton.setPadding(0, 0, 0, 0);
        }
        // Returning true consumes the gesture, so the up event arrives here and the view's click
        // handling does not run.
        return true;
    }
}
