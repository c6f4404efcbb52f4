package app.measurement.ipc;

import android.os.Binder;
import android.os.IBinder;

/**
 * Binder side of the measurement service. It answers under the service's own descriptor and leaves
 * transaction handling to its subclasses.
 */
public abstract class AbstractServiceStub extends Binder implements ServiceInterface  {

    public static final int DEFAULT_FLAGS = 0;

    public AbstractServiceStub() {
        attachInterface(this, "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }
}
