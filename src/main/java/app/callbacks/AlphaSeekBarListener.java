/*
 * Applies the editing screen's seek bar value as the alpha of the currently selected sticker. Only
 * the progress callback does anything, and any failure is swallowed.
 */
package app.callbacks;

import android.widget.SeekBar;

import photo.editor.app.core.views.sticker.component.StickerView;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;

public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ZC_ProPhotoEditing activity;

    public AlphaSeekBarListener(ZC_ProPhotoEditing activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any exception, such as a stale or half-set selection, is dropped so that dragging the
        // bar cannot crash the editor.
        try {
            if (activity.selectedStickerView != null) {
                // Other selected view types ignore the bar. For a StickerView, progress goes to
                // setAlphaProg unchanged.
                if (activity.selectedStickerView instanceof StickerView) {
                    ((StickerView) activity.selectedStickerView).setAlphaProg(progress);
                }
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // do nothing
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // do nothing
    }
}
