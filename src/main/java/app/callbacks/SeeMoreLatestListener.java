/*
 * Click handler in ZC_MainActivity that shows only a fixed short toast. It starts no activity and
 * changes no state.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public final class SeeMoreLatestListener implements View.OnClickListener {
    public final ZC_MainActivity activity;

    @Override
    public final void onClick(View view) {
         Toast.makeText(activity, "Intent For New Apps With More Apps", Toast.LENGTH_SHORT).show();
    }

    public SeeMoreLatestListener(ZC_MainActivity activity) {
        this.activity = activity;
    }
}
