/*
 * Passes each colour reported by the colour picker to the editing screen's applyTextColor, so
 * every pick is applied at once.
 */
package app.callbacks;

import uz.shift.colorpicker.OnColorChangedListener;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;

public final class EffectSelectionListener implements OnColorChangedListener {
    public final ZC_ProPhotoEditing editing;

    public EffectSelectionListener(ZC_ProPhotoEditing editing) {
        this.editing = editing;
    }

    @Override
    public final void onColorChanged(int color) {
        this.editing.applyTextColor(color);
    }
}
