/*
 * Video lifecycle callback for the settings screen. It ignores its activity and only passes
 * onVideoEnd on to the base class.
 */
package app.callbacks;

import com.google.android.gms.ads.VideoController;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_Settings;

public class SettingsVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public SettingsVideoCallback(ZC_Settings activity) {
        // do nothing
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
