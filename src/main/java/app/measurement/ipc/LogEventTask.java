/*
 * Sends one event to the measurement service when run, with its origin as the package name, its
 * name, its parameters and both flags set to true.
 */
package app.measurement.ipc;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class LogEventTask extends ServiceTask {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final boolean inter;
    public final boolean real;
    public final Long timestampOverride;
    public final MeasurementHost host;

    public LogEventTask(MeasurementHost host, String name, String origin, Bundle params) {
        super(host, true);
        this.host = host;
        // With no override, execute uses the wall-clock timestamp taken at construction, not the
        // time the task runs.
        this.timestampOverride = null;
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.inter = true;
        this.real = true;
    }

    @Override
    public final void execute() throws RemoteException {
        Long override = this.timestampOverride;
        long eventTime = override == null ? this.timestamp : override.longValue();
        ServiceInterface serviceInterface = this.host.service;
        Preconditions.checkNotNull(serviceInterface);
        // Arguments go in the interface's order, so origin comes before name.
        serviceInterface.logEvent(this.origin, this.name, this.params, this.inter, this.real, eventTime);
    }
}
