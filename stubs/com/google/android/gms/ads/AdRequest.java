package com.google.android.gms.ads;

import client.RequestData;
import core.LoadRequest;

/**
 * Stand-in for Google Mobile Ads' AdRequest (the SDK is not served): an empty request. It is the
 * LoadRequest that app.ads.AdLoadTask reads.
 */
public final class AdRequest extends LoadRequest {
    private AdRequest() {
        super(new RequestData());
    }

    /**
     * Unlike the SDK's Builder, this one takes no keywords or extras.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
