/*
 * Video lifecycle callback for the save screen. It ignores its activity and only passes onVideoEnd
 * on to the base class.
 */
package app.callbacks;

import com.google.android.gms.ads.VideoController;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SaveActivity;

public class SaveVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public SaveVideoCallback(ZC_SaveActivity activity) {
        // do nothing
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
