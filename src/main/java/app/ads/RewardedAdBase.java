/*
 * Empty abstract AdLoadCallback subtype; AdLoadTask casts its fourth argument to it for kind 0.
 */
package app.ads;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdBase extends AdLoadCallback {
}
