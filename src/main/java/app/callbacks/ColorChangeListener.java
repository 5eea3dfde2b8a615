/*
 * Forwards each pick from the color picker to the face screen's sticker color filter. No other
 * state is touched here.
 */
package app.callbacks;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FaceActivity;
import uz.shift.colorpicker.OnColorChangedListener;

public final class ColorChangeListener implements OnColorChangedListener {

    public final ZC_FaceActivity activity;

    public ColorChangeListener(ZC_FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorChanged(int position) {
        // The palette position is passed through unchanged.
        activity.applyStickerColorFilter(position);
    }
}
