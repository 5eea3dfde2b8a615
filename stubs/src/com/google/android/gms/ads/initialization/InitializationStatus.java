// Stand-in for Google AdMob (com.google.android.gms.ads), which no registry here serves.
package com.google.android.gms.ads.initialization;

/**
 * State of the SDK handed to OnInitializationCompleteListener.
 */
public interface InitializationStatus {
}
