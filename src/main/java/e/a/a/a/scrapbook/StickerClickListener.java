/*
 * Click handler that shows the scrapbook activity's gradientPanel and then calls
 * randomizeGradient, so each tap opens the panel and requests a new random gradient.
 */
package e.a.a.a.scrapbook;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;

public class StickerClickListener implements View.OnClickListener {
    public final ScrapbookActivity activity;

    public StickerClickListener(ScrapbookActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.showOptionPanel(this.activity.gradientPanel);
        this.activity.randomizeGradient();
    }
}
