package app.callbacks;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FaceActivity;

public final class FrameColorChangeListener implements f.a.a.a_2 {

    public final ZC_FaceActivity activity;

    public FrameColorChangeListener(ZC_FaceActivity activity) {
        this.activity = activity;
    }

    /**
     * The position is ignored; only the static fromEditor flag is read.
     */
    @Override
    public final void a(int position) {
        boolean fromEditor = ZC_FaceActivity.fromEditor;
    }
}
