package client;

import android.content.Context;

import shared.RequestParcel;

/**
 * Stand-in for Google Mobile Ads' internal request-to-parcel converter (the SDK is not served).
 */
public final class RequestConverter {
    public static RequestParcel convert(Context context, RequestData data) {
        return new RequestParcel();
    }
}
