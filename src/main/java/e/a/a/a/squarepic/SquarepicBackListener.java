/*
 * Click handler that passes the tap to the square-pic activity's onBackPressed, so this button
 * runs whatever back handling the activity defines.
 */
package e.a.a.a.squarepic;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_SquareShapeImageEditing.SqurepicActivity;

public class SquarepicBackListener implements View.OnClickListener {
    public final SqurepicActivity activity;

    public SquarepicBackListener(SqurepicActivity squarepicActivity) {
        activity = squarepicActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
