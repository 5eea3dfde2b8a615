// Stand-in for Google AdMob (com.google.android.gms.ads), which no registry here serves.
package com.google.android.gms.ads;

/**
 * Controls the video of an ad. No ad ever loads here, so it has no video events to report.
 */
public final class VideoController {
    private VideoController() {
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** Video events; every method does nothing unless overridden. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
