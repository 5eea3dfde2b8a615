/*
 * Gives the my-creation view a pressed look by changing its padding during a touch, and on release
 * opens the collection screen through the main activity.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MyCollection;

public final class MyCreationTouchListener implements View.OnTouchListener {
    public final ZC_MainActivity activity;

    public MyCreationTouchListener(ZC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A press adds padding so the view appears pushed in; UP and CANCEL both restore zero
        // padding.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.myCreationView.setPadding(20, 10, 20, 10);
        } else if(event.getAction() == MotionEvent.ACTION_UP) {
            activity.myCreationView.setPadding(0, 0, 0, 0);
            // Only a completed touch (UP) opens the screen; a cancelled gesture just resets the
            // look.
            activity.openActivity(ZC_MyCollection.class);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL){
            activity.myCreationView.setPadding(0, 0, 0, 0);
        }
        // Returning true consumes the gesture, so the later UP or CANCEL reaches this listener.
        return true;
    }

}
