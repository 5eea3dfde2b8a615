/*
 * Shows a short toast with a fixed message when the bound view is clicked. It opens no screen and
 * changes no state.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public final class SeeMoreFeaturesListener implements View.OnClickListener {
    public final ZC_MainActivity activity;

    public SeeMoreFeaturesListener(ZC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(this.activity, "Intent For More Features With More Apps", Toast.LENGTH_SHORT).show();
    }
}
