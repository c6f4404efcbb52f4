/*
 * Binder stub carrying one value for a cross-process call.
 */
package app.measurement.ipc;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Sends a local object across a binder call. It keeps exactly one private field, so the
 * receiving side can read it back with ObjectWrapper.unwrap.
 */
public final class RemoteWrapper<T> extends IObjectWrapper.Stub {
    /**
     * Must remain the only field for unwrap to find it.
     */
    private final T value;

    public RemoteWrapper(T value) {
        this.value = value;
    }
}
