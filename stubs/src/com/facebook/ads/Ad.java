// Stand-in for Meta Audience Network (com.facebook.ads), which no registry here serves.
package com.facebook.ads;

/**
 * Any ad: banner, interstitial or native. Listeners get it back with each event.
 */
public interface Ad {
}
