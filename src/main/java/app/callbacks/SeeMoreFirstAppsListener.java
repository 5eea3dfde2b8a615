/*
 * Click handler on the main screen that only shows a short toast. It starts no activity and sends
 * no intent.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public final class SeeMoreFirstAppsListener implements View.OnClickListener {

    public final ZC_MainActivity activity;

    public SeeMoreFirstAppsListener(ZC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // see more of first apps
        Toast.makeText(activity, "Intent For First Apps With More Apps", Toast.LENGTH_SHORT).show();
    }
}
