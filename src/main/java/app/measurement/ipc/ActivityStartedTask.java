/*
 * Tells the measurement service an activity started, with the activity in a RemoteWrapper and the
 * elapsedRealtime taken when the task was created.
 */
package app.measurement.ipc;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Task used to notify the service that an activity has been started.
 */
public final class ActivityStartedTask extends ServiceTask {
    public final Activity activity;
    public final ActivityHost host;

    public ActivityStartedTask(ActivityHost host, Activity activity) {
        // The owner is the ActivityHost's MeasurementHost, so that host's stop state decides
        // whether execute runs.
        super(host.host, true);
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        ServiceInterface serviceInterface = this.host.host.service;
        Preconditions.checkNotNull(serviceInterface);
        serviceInterface.onActivityStarted(new RemoteWrapper<>(this.activity), this.elapsedTime);
    }
}
