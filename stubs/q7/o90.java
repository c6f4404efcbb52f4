package q7;

import android.util.Log;

/**
 * Stand-in for an internal type of Google Mobile Ads (the SDK is not served): its error log.
 */
public final class o90 {
    public static void e(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }
}
