package app.callbacks;

import f.a.a.a_2;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;

/**
 * Passes the chosen int straight to applyTextColor on the editing screen.
 */
public final class EffectSelectionListener implements a_2 {
    public final ZC_ProPhotoEditing editing;

    public EffectSelectionListener(ZC_ProPhotoEditing zC_ProPhotoEditing) {
        this.editing = zC_ProPhotoEditing;
    }

    @Override
    public final void a(int i) {
        this.editing.applyTextColor(i);
    }
}
