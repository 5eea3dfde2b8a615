// Stand-in for Meta Audience Network (com.facebook.ads), which no registry here serves.
package com.facebook.ads;

/**
 * Why an ad did not load. Without an ad server every load ends with NO_FILL.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
