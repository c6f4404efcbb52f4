package core;

import client.RequestData;

/**
 * Stand-in for Google Mobile Ads' internal ad request (the SDK is not served); AdRequest extends it.
 */
public class LoadRequest {
    public final RequestData data;

    public LoadRequest(RequestData data) {
        this.data = data;
    }
}
