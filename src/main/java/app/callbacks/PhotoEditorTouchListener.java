/*
 * Gives the photo editor button a pressed look by changing its padding. On release it stores
 * option 2 in the shared AppState and then calls the home activity's openSelectedOption.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import app.state.AppState;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public final class PhotoEditorTouchListener implements View.OnTouchListener {
    public final ZC_MainActivity activity;

    public PhotoEditorTouchListener(ZC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Padding of 20 horizontal and 10 vertical shrinks the content while the finger is down.
        // Both up and cancel reset it to zero, but only up opens the option.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.photoEditorButton.setPadding(20, 10, 20, 10);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.activity.photoEditorButton.setPadding(0, 0, 0, 0);
            AppState.selectedOption = 2;
            this.activity.openSelectedOption();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.activity.photoEditorButton.setPadding(0, 0, 0, 0);
        }
        // Returning true claims the whole gesture, so later events come here and the view's own
        // click handling does not run.
        return true;
    }
}
