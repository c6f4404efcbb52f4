/*
 * Shows a Google Mobile Ads full-screen ad before a screen continues. Both entry points use
 * buildRequest for a default request and read the ad unit id from string resources. They attach
 * the callback from whenClosed so that the caller's onDone runs on dismissal. A failed load only
 * forwards the SDK's message to onError, and the rewarded path goes through AdLoadTask with a
 * RewardedAdBase callback.
 */
package ads;

import android.app.Activity;

import com.c2d.lattsaung.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.ads.AdLoadTask;
import app.ads.RewardedAdBase;
import app.session.SessionStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The ad step the screens run after opening an item. Without a store it shows an interstitial; with the
 * session store it shows a rewarded interstitial whose reward is added to the locally recorded
 * "user_point". onDone runs when the ad is closed; onError gets the message of a failed load.
 */
public final class AdHelper {

    public static AdRequest buildRequest() {
        return new AdRequest.Builder().build();
    }

    public static void checkAccessNoStore(Activity activity, Function0<?> onDone, Function1<? super String, ?> onError) {
        // The load is asynchronous: the ad is shown as soon as it arrives, and onDone never runs
        // when loading fails.
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ads_id), buildRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Set before show so the dismissal is delivered to onDone.
                        ad.setFullScreenContentCallback(whenClosed(onDone));
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        onError.invoke(error.getMessage());
                    }
                });
    }

    public static void checkAccess(Activity activity, SessionStore store, Function0<?> onDone, Function1<? super String, ?> onError) {
        // AdLoadTask kind 0 is the rewarded-interstitial load.
        new AdLoadTask(activity, activity.getString(R.string.rewarded_ads_id), buildRequest(), new RewardedAdBase() {
            @Override
            public void onAdLoaded(Object loaded) {
                RewardedInterstitialAd ad = (RewardedInterstitialAd) loaded;
                ad.setFullScreenContentCallback(whenClosed(onDone));
                // Reads "user_point" with default 0 and writes back the sum, so 5 stored plus a
                // reward of 10 stores 15; these calls pass the value before the key.
                ad.show(activity, reward -> store.putInt(store.getInt(0, "user_point") + reward.getAmount(), "user_point"));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                onError.invoke(error.getMessage());
            }
        }, 0).run();
    }

    private static FullScreenContentCallback whenClosed(Function0<?> onDone) {
        // Only dismissal is handled; if showing fails, onDone is not called.
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onDone.invoke();
            }
        };
    }
}
