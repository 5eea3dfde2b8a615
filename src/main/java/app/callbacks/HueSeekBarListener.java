/*
 * Applies the editing screen's hue seek bar to the selected sticker. For any nonzero hue it also
 * sets the matching color picker's selection to 0. The picker is chosen by the sticker's component
 * type.
 */
package app.callbacks;

import android.widget.SeekBar;

import photo.editor.app.core.views.sticker.component.StickerView;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;

public class HueSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ZC_ProPhotoEditing activity;

    public HueSeekBarListener(ZC_ProPhotoEditing activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Errors are swallowed, such as a null component info or a null type. In that case the hue
        // has already been applied, but the picker stays as it was.
        try {
            if (activity.selectedStickerView != null) {
                if (activity.selectedStickerView instanceof StickerView) {
                    ((StickerView) activity.selectedStickerView).setHueProg(progress);
                    // A nonzero hue resets the picker shown for the type: STICKER uses the second
                    // picker, any other type the first.
                    if (progress != 0) {
                        // equals is called on type itself. A null type therefore throws here
                        // instead of falling through to the else branch. For example, a hue of 40
                        // on a STICKER resets stickerColorPicker2.
                        if (((StickerView) activity.selectedStickerView).getComponentInfo().type.equals("STICKER")) {
                            activity.stickerColorPicker2.setSelectedColor(0);
                        } else {
                            activity.stickerColorPicker.setSelectedColor(0);
                        }
                    }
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
