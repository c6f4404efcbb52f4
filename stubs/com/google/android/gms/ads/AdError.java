package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdError (the SDK is not served): b gives the error as a parcel.
 */
public class AdError {
    private final Object parcel;

    public AdError(Object parcel) {
        this.parcel = parcel;
    }

    public Object b() {
        return parcel;
    }
}
