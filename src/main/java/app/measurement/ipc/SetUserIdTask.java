/*
 * Sends a user id to the service together with the receiver that carries the reply.
 */
package app.measurement.ipc;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Task used to set the user ID, handing the service the {@link BlockingBundleReceiver} for the result.
 *
 */
public final class SetUserIdTask extends ServiceTask {
    public final String userId;
    public final BlockingBundleReceiver receiver;
    public final MeasurementHost host;

    public SetUserIdTask(MeasurementHost host, String userId, BlockingBundleReceiver receiver) {
        super(host, true);
        this.host = host;
        this.userId = userId;
        this.receiver = receiver;
    }

    @Override
    public final void onCancelled() {
        this.receiver.setResult(null);
    }

    @Override
    public final void execute() throws RemoteException {
        ServiceInterface serviceInterface = this.host.service;
        Preconditions.checkNotNull(serviceInterface);
        serviceInterface.setUserId(this.userId, this.receiver);
    }
}
