package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not served): load answers at once (it
 * fails only while a test has set MobileAds.loadFailure) and show closes the ad at once.
 */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    /**
     * The SDK's load answers later, after a network round trip; this one calls back before
     * returning.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        if (MobileAds.loadFailure != null) {
            loadCallback.onAdFailedToLoad(MobileAds.loadFailure);
        } else {
            loadCallback.onAdLoaded(new InterstitialAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
