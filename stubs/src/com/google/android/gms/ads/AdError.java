// Stand-in for Google AdMob (com.google.android.gms.ads), which no registry here serves.
package com.google.android.gms.ads;

/**
 * An error and its message.
 */
public class AdError {
    private final String message;

    /**
     * Message only in this stub; AdMob's AdError also takes a code and domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
