/*
 * Opens the saved-creations collection screen from the home screen when the bound view is clicked,
 * using the activity's openActivity helper.
 */
package app.callbacks;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MyCollection;

public final class MyCreationClickListener implements View.OnClickListener {
    public final ZC_MainActivity activity;

    public MyCreationClickListener(ZC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.openActivity(ZC_MyCollection.class);
    }
}
