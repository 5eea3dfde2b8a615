/*
 * Makes a click on its view act like the system Back key on the save screen by calling the
 * activity's onBackPressed.
 */
package app.callbacks;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SaveActivity;

public final class SaveBackListener implements View.OnClickListener {
    public final ZC_SaveActivity activity;

    public SaveBackListener(ZC_SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
