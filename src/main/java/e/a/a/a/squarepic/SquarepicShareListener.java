/*
 * Click handler that creates and executes a new ShareTask, an inner task of the square-pic
 * activity, each time the button is tapped.
 */
package e.a.a.a.squarepic;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_SquareShapeImageEditing.SqurepicActivity;

public class SquarepicShareListener implements View.OnClickListener {
    public final SqurepicActivity activity;

    public SquarepicShareListener(SqurepicActivity squarepicActivity) {
        activity = squarepicActivity;
    }

    @Override
    public void onClick(View view) {
        activity.new ShareTask().execute();
    }
}
