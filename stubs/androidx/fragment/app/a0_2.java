package androidx.fragment.app;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' AdLoadCallback under the name the code uses (the SDK is not
 * served): app.ads.RewardedAdBase extends it.
 */
public abstract class a0_2 {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
