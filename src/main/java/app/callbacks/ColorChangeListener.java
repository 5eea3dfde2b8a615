package app.callbacks;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FaceActivity;

public final class ColorChangeListener implements f.a.a.a_2 {

    public final ZC_FaceActivity activity;

    public ColorChangeListener(ZC_FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int position) {
        boolean fromEditor = ZC_FaceActivity.fromEditor;
        // The palette position is passed through unchanged; fromEditor has no effect here.
        activity.applyStickerColorFilter(position);
    }
}
