/*
 * Video lifecycle callback for an ad's VideoController. The activity argument is not stored, and
 * onVideoEnd only runs the base implementation.
 */
package app.callbacks;

import com.google.android.gms.ads.VideoController;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {

    public VideoLifecycleListener(ZC_MainActivity activity) {
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
