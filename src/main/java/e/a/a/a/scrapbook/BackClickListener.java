/*
 * Click handler that passes the tap to the scrapbook activity's onBackPressed, so this button runs
 * whatever back handling the activity defines.
 */
package e.a.a.a.scrapbook;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;

public class BackClickListener implements View.OnClickListener {
    public final ScrapbookActivity activity;

    public BackClickListener(ScrapbookActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
