/*
 * Passes each colour from the colour picker to the editing screen's setStickerColorFilter as soon
 * as it is reported.
 */
package app.callbacks;

import uz.shift.colorpicker.OnColorChangedListener;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;

public final class PhotoSelectionListener implements OnColorChangedListener {
    public final ZC_ProPhotoEditing editing;

    public PhotoSelectionListener(ZC_ProPhotoEditing editing) {
        this.editing = editing;
    }

    @Override
    public final void onColorChanged(int color) {
        this.editing.setStickerColorFilter(color);
    }
}
