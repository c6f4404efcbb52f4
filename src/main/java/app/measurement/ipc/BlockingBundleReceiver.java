/*
 * Passes one Bundle result from a binder call to a waiting thread; setResult and waitForBundle
 * both lock on the value reference.
 */
package app.measurement.ipc;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingBundleReceiver extends AbstractBundleReceiver {
    public boolean received;
    public final AtomicReference value = new AtomicReference();

    public final String waitForString(long timeout) {
        // Reads the "r" entry: a bundle holding "r" = "abc" yields "abc", while a missing entry or
        // a null bundle yields null.
        return (String) castBundleValue(waitForBundle(timeout), String.class);
    }

    public final Bundle waitForBundle(long timeoutMillis) {
        synchronized (this.value) {
            // Once a result is set, later calls return it at once; a timeout of 0 waits with no
            // limit, as Object.wait does.
            if (!this.received) {
                try {
                    this.value.wait(timeoutMillis);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait with null even if a result arrives later.
                    return null;
                }
            }
            return (Bundle) this.value.get();
        }
    }

    public final void setResult(Bundle bundle) {
        synchronized (this.value) {
            try {
                this.value.set(bundle);
                this.received = true;
            } finally {
                this.value.notify();
            }
        }
    }

    public static final Object castBundleValue(Bundle bundle, Class cls) {
        if (bundle == null) {
            return null;
        }
        Object obj = bundle.get("r");
        if (obj == null) {
            return null;
        }
        try {
            return cls.cast(obj);
        } catch (ClassCastException e) {
            Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s", cls.getCanonicalName(), obj.getClass().getCanonicalName()), e);
            throw e;
        }
    }
}
