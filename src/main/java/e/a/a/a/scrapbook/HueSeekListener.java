/*
 * Forwards seek-bar progress to the selected sticker as its hue setting and, for a non-zero hue,
 * sets the colour picker's selected colour to 0; exceptions are caught and ignored.
 */
package e.a.a.a.scrapbook;

import android.view.View;
import android.widget.SeekBar;

import photo.editor.app.core.views.sticker.component.StickerView;
import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;

public class HueSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ScrapbookActivity activity;

    public HueSeekListener(ScrapbookActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            View view = this.activity.selectedSticker;
            // Runs only for a selected StickerView, so the cast cannot fail.
            if (view != null && (view instanceof StickerView)) {
                ((StickerView) view).setHueProg(progress);
                // For example, progress 30 sets hue 30 and then picker colour 0, while progress 0
                // sets hue 0 and keeps the picker's colour.
                if (progress != 0) {
                    this.activity.colorPicker.setSelectedColor(0);
                }
            }
        } catch (Exception e) {
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
