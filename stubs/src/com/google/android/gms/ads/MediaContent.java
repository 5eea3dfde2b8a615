// Stand-in for Google AdMob (com.google.android.gms.ads), which no registry here serves.
package com.google.android.gms.ads;

/**
 * The image or video of a native ad.
 */
public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}
