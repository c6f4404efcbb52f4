package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardItem;

import app.events.Event;
import app.events.EventListener;

/**
 * Stand-in for Google Mobile Ads' MobileAds (the SDK is not served). app.events.EventListener is the
 * SDK's initialization listener; it is called back at once.
 */
public final class MobileAds {
    /** Only a test sets this: while set, every interstitial and rewarded-interstitial load fails with it. */
    public static LoadAdError loadFailure;
    /** Only a test sets this: while set, a shown rewarded interstitial grants it; otherwise it grants nothing. */
    public static RewardItem reward;

    public static void initialize(Context context, EventListener listener) {
        // The SDK calls this only after initialization completes, not inside initialize as here.
        listener.onEvent(new Event() {
        });
    }
}
