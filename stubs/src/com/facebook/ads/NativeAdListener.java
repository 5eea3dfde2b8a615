// Stand-in for Meta Audience Network (com.facebook.ads), which no registry here serves.
package com.facebook.ads;

/**
 * Events of a native ad, besides those of every ad.
 */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
