package shared;

import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' internal logger (the SDK is not served).
 */
public final class AdLog {
    public static void error(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }
}
