package e.a.a.a.scrapbook;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;

public class ApplyClickListener implements View.OnClickListener {
    public final ScrapbookActivity activity;

    public ApplyClickListener(ScrapbookActivity activity) {
        this.activity = activity;
    }

    /**
     * Deselects before PhotoEditTask starts, so the task runs with no sticker selected.
     */
    public void onClick(View view) {
        this.activity.deselectSticker();
        // The empty array means the task gets no parameters.
        this.activity.new PhotoEditTask().execute(new String[0]);
    }
}
