package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError (the SDK is not served): the message of a failed load.
 */
public final class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
