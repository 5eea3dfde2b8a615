/*
 * Gives the instapic view a pressed look by changing its padding during a touch; on release it
 * records option 3 in shared state and asks the main activity to open it.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import app.state.AppState;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public final class InstapicTouchListener implements View.OnTouchListener {
    public final ZC_MainActivity activity;

    public InstapicTouchListener(ZC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A press widens the padding so the view appears pushed in.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.instaPicView.setPadding(20, 15, 20, 10);
        } else if(event.getAction() == MotionEvent.ACTION_UP) {
            activity.instaPicView.setPadding(0, 5, 0, 0);
            // Set before openSelectedOption is called, so the shared state already holds 3 during
            // that call.
            AppState.selectedOption = 3;
            activity.openSelectedOption();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL){
            activity.instaPicView.setPadding(0, 10, 0, 0);
        }
        // Returning true consumes the gesture, so this view keeps receiving the later UP or CANCEL
        // events.
        return true;
    }

}
