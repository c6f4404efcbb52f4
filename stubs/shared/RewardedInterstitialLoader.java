package shared;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * Stand-in for Google Mobile Ads' internal rewarded-interstitial ad and its loader (the SDK is not
 * served). There is no ads service: the remote loader answers at once, failing only while a test has
 * set MobileAds.loadFailure.
 */
public final class RewardedInterstitialLoader extends RewardedInterstitialAd {
    /** Only a test sets this: a remote loader used in place of the local one. */
    public static RemoteAdLoader remoteForTests;

    public final Context context;
    public final RemoteAdLoader remote;

    /**
     * The ad unit id is ignored here, unlike Google Mobile Ads, where getAdUnitId returns it.
     */
    public RewardedInterstitialLoader(Context context, String adUnitId) {
        this.context = context;
        this.remote = remoteForTests != null ? remoteForTests : (request, bridge) -> {
            if (MobileAds.loadFailure != null) {
                bridge.onAdFailedToLoad(MobileAds.loadFailure);
            } else {
                bridge.onAdLoaded();
            }
        };
    }
}
