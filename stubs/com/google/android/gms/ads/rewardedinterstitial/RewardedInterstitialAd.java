package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for Google Mobile Ads' RewardedInterstitialAd (the SDK is not served; the loaded ad is a
 * shared.RewardedInterstitialLoader): show grants a reward of 1 and closes the ad at once.
 */
public abstract class RewardedInterstitialAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        listener.onUserEarnedReward(new RewardItem(1));
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
