/*
 * Click handler that passes null to the square-pic activity's showOptionPanel, where the other
 * panel buttons pass a specific panel.
 */
package e.a.a.a.squarepic;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_SquareShapeImageEditing.SqurepicActivity;

public class SquarepicClearListener implements View.OnClickListener {
    public final SqurepicActivity activity;

    public SquarepicClearListener(SqurepicActivity squarepicActivity) {
        activity = squarepicActivity;
    }

    @Override
    public void onClick(View view) {
        activity.showOptionPanel(null);
    }
}
