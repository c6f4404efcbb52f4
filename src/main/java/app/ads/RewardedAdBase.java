package app.ads;

import androidx.fragment.app.a0_2;

/**
 * Passed to AdLoadTask as the owner of a rewarded interstitial load.
 */
public abstract class RewardedAdBase extends a0_2 {
}
