/*
 * Color-picker listener bound to a ZC_FaceActivity. Its callback reads the static fromEditor flag
 * into a local and changes no view or state.
 */
package app.callbacks;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FaceActivity;
import uz.shift.colorpicker.OnColorChangedListener;

public final class FrameColorChangeListener implements OnColorChangedListener {

    public final ZC_FaceActivity activity;

    public FrameColorChangeListener(ZC_FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorChanged(int position) {
        boolean fromEditor = ZC_FaceActivity.fromEditor;
    }
}
