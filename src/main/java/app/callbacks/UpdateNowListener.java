/*
 * Forwards a click on the update button to the home activity's openPlayStore, the same call
 * RateClickListener makes.
 */
package app.callbacks;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public final class UpdateNowListener implements View.OnClickListener {
    public final ZC_MainActivity activity;

    public UpdateNowListener(ZC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.openPlayStore();
    }
}
