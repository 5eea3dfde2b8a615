// Stand-in for Meta Audience Network (com.facebook.ads), which no registry here serves.
package com.facebook.ads;

import android.content.Context;

/**
 * Entry point of the SDK; initialisation has nothing to set up.
 */
public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
