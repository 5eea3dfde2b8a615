/*
 * Click handler that creates and executes a new SaveTask, an inner task of the square-pic
 * activity, on each tap, with no panel change first.
 */
package e.a.a.a.squarepic;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_SquareShapeImageEditing.SqurepicActivity;

public class SquarepicSaveListener implements View.OnClickListener {
    public final SqurepicActivity activity;

    public SquarepicSaveListener(SqurepicActivity squarepicActivity) {
        activity = squarepicActivity;
    }

    @Override
    public void onClick(View view) {
        activity.new SaveTask().execute();
    }
}
