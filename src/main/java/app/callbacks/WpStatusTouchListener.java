/*
 * Handles the WhatsApp-status button on the home screen. Padding marks it as pressed, and on
 * release option 5 goes into AppState before the home activity's openSelectedOption runs.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import app.state.AppState;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public final class WpStatusTouchListener implements View.OnTouchListener {
    public final ZC_MainActivity activity;

    public WpStatusTouchListener(ZC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Down sets padding of 20 and 10. Up resets it and opens the option, while cancel only
            // resets it, so a drag off the button opens nothing.
            this.activity.wpStatusButton.setPadding(20, 10, 20, 10);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.activity.wpStatusButton.setPadding(0, 0, 0, 0);
            AppState.selectedOption = 5;
            this.activity.openSelectedOption();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.activity.wpStatusButton.setPadding(0, 0, 0, 0);
        }
        // Every event is consumed, so this listener sees the whole gesture and the view's own
        // click handling never runs.
        return true;
    }
}
