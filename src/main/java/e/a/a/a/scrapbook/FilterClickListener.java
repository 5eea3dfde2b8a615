/*
 * Click handler that passes the scrapbook activity's patternPanel to showOptionPanel; it holds no
 * state beyond the activity reference.
 */
package e.a.a.a.scrapbook;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;

public class FilterClickListener implements View.OnClickListener {
    public final ScrapbookActivity activity;

    public FilterClickListener(ScrapbookActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.showOptionPanel(this.activity.patternPanel);
    }
}
