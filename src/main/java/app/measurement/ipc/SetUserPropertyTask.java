/*
 * Sets one user property through the service when run, wrapping the value in a RemoteWrapper and
 * stamping it with the wall-clock time taken at construction.
 */
package app.measurement.ipc;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Task used to set the user property.
 *
 */
public final class SetUserPropertyTask extends ServiceTask {
    public final String name;
    public final String origin;
    public final Object value;
    public final boolean flag;
    public final MeasurementHost host;

    public SetUserPropertyTask(MeasurementHost host, String name, String origin, Object value) {
        super(host, true);
        this.host = host;
        this.name = name;
        this.origin = origin;
        this.value = value;
        // The flag is fixed to true by the only constructor.
        this.flag = true;
    }

    @Override
    public final void execute() throws RemoteException {
        ServiceInterface serviceInterface = this.host.service;
        Preconditions.checkNotNull(serviceInterface);
        String propertyName = this.name;
        String propertyOrigin = this.origin;
        RemoteWrapper wrap = new RemoteWrapper<>(this.value);
        boolean propertyFlag = this.flag;
        long time = this.timestamp;
        // Origin goes in the package-name slot and name in the property slot, matching the
        // interface's parameter order.
        serviceInterface.setUserProperty(propertyOrigin, propertyName, wrap, propertyFlag, time);
    }
}
