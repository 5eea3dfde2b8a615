/*
 * Click handler in ZC_MainActivity that hides a visible loadingBar and clears FLAG_NOT_TOUCHABLE,
 * so the window accepts touches again. When the bar is already hidden it changes nothing.
 */
package app.callbacks;

import android.view.View;
import android.view.WindowManager;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public final class LoadingBarListener implements View.OnClickListener {
    public final ZC_MainActivity activity;
    @Override
    public final void onClick(View v) {
         if (activity.loadingBar.getVisibility() == View.VISIBLE) {
                activity.loadingBar.setVisibility(View.GONE);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
    }

    public LoadingBarListener(ZC_MainActivity activity) {
        this.activity = activity;
    }

}
