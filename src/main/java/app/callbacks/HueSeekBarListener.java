package app.callbacks;

import android.widget.SeekBar;

import app.editor.sticker.view.StickerView;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;

public class HueSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ZC_ProPhotoEditing activity;

    public HueSeekBarListener(ZC_ProPhotoEditing activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Exceptions, such as a null component type, are swallowed after the hue has already been
        // applied.
        try {
            if (activity.selectedStickerView != null) {
                if (activity.selectedStickerView instanceof StickerView) {
                    ((StickerView) activity.selectedStickerView).setHueProg(progress);
                    // A nonzero hue resets the picker matching the type: STICKER uses the first
                    // picker, any other type the second.
                    if (progress != 0) {
                        if (((StickerView) activity.selectedStickerView).getComponentInfo().type.equals("STICKER")) {
                            activity.stickerColorPicker.setSelectedColor(0);
                        } else {
                            activity.stickerColorPicker2.setSelectedColor(0);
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
