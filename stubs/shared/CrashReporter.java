package shared;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' internal crash reporter (the SDK is not served): it logs.
 */
public final class CrashReporter {
    public static CrashReporter of(Context context) {
        return new CrashReporter();
    }

    public void report(String tag, Throwable t) {
        Log.e("Ads", tag, t);
    }
}
