/*
 * Runs the photo frame button like the other home buttons. Padding changes while the button is
 * pressed, and on release option 1 goes into AppState before openSelectedOption is called.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import app.state.AppState;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public final class PhotoFrameTouchListener implements View.OnTouchListener {
    public final ZC_MainActivity activity;

    public PhotoFrameTouchListener(ZC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Down adds 20 and 10 of padding as press feedback. A cancel, such as the finger sliding
        // away, only restores the padding and opens nothing.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.photoFrameButton.setPadding(20, 10, 20, 10);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.activity.photoFrameButton.setPadding(0, 0, 0, 0);
            AppState.selectedOption = 1;
            this.activity.openSelectedOption();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.activity.photoFrameButton.setPadding(0, 0, 0, 0);
        }
        // Consuming every event keeps this listener receiving the rest of the gesture, including
        // the up event that opens the option.
        return true;
    }
}
