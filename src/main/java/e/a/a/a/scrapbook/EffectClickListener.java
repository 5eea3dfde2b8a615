/*
 * Click handler that passes the scrapbook activity's cuteBgPanel to showOptionPanel; it holds no
 * state beyond the activity reference.
 */
package e.a.a.a.scrapbook;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;

public class EffectClickListener implements View.OnClickListener {
    public final ScrapbookActivity activity;

    public EffectClickListener(ScrapbookActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.showOptionPanel(this.activity.cuteBgPanel);
    }
}
