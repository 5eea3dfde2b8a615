/*
 * Click handler that passes the square-pic activity's presetPanel to showOptionPanel; it holds no
 * state beyond the activity reference.
 */
package e.a.a.a.squarepic;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_SquareShapeImageEditing.SqurepicActivity;

public class SquarepicPresetListener implements View.OnClickListener {
    public final SqurepicActivity activity;

    public SquarepicPresetListener(SqurepicActivity squarepicActivity) {
        activity = squarepicActivity;
    }

    @Override
    public void onClick(View view) {
        activity.showOptionPanel(activity.presetPanel);
    }
}
