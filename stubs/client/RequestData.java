package client;

/**
 * Stand-in for Google Mobile Ads' internal request data (the SDK is not served); it holds nothing.
 */
public final class RequestData {
}
