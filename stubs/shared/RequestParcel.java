package shared;

/**
 * Stand-in for Google Mobile Ads' internal request parcel (the SDK is not served); it holds nothing.
 */
public final class RequestParcel {
}
