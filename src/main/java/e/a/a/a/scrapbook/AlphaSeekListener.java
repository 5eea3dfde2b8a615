/*
 * Forwards seek-bar progress to the scrapbook activity's selected sticker as its alpha setting;
 * the start and end of tracking do nothing.
 */
package e.a.a.a.scrapbook;

import android.view.View;
import android.widget.SeekBar;

import photo.editor.app.core.views.sticker.component.StickerView;
import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;

public class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ScrapbookActivity activity;

    public AlphaSeekListener(ScrapbookActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any exception thrown while applying the value is caught and ignored.
        try {
            View view = this.activity.selectedSticker;
            // Skips when nothing is selected or the selection is not a StickerView, which also
            // makes the cast below succeed.
            if (view != null && (view instanceof StickerView)) {
                ((StickerView) view).setAlphaProg(progress);
            }
        } catch (Exception e) {
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
