package shared;

import com.google.android.gms.ads.AdLoadCallback;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' internal load-callback bridge (the SDK is not served): hands the
 * loaded ad, or the load error, to the callback.
 */
public final class LoadCallbackBridge {
    private final AdLoadCallback callback;
    private final RewardedInterstitialLoader ad;

    public LoadCallbackBridge(AdLoadCallback callback, RewardedInterstitialLoader ad) {
        this.callback = callback;
        this.ad = ad;
    }

    public void onAdLoaded() {
        callback.onAdLoaded(ad);
    }

    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
