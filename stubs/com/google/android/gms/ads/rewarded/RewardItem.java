package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads' RewardItem (the SDK is not served).
 */
public final class RewardItem {
    /**
     * The SDK's RewardItem is an interface that also has getType.
     */
    private final int amount;

    public RewardItem(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
