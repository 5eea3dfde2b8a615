/*
 * Click handler that passes null to the scrapbook activity's showOptionPanel, where the other
 * panel buttons pass a specific panel.
 */
package e.a.a.a.scrapbook;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;

public class ClearClickListener implements View.OnClickListener {
    public final ScrapbookActivity activity;

    public ClearClickListener(ScrapbookActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.showOptionPanel(null);
    }
}
