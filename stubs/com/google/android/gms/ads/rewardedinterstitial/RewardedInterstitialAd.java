package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for Google Mobile Ads' RewardedInterstitialAd (the SDK is not served; the loaded ad is a
 * shared.RewardedInterstitialLoader): show closes the ad at once and grants nothing, unless a test
 * has set MobileAds.reward.
 */
public abstract class RewardedInterstitialAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Here the reward and the dismissal both fire inside show; the SDK fires them later, as the
     * user watches and closes the ad.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (MobileAds.reward != null) {
            listener.onUserEarnedReward(MobileAds.reward);
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
