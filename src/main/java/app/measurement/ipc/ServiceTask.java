/*
 * Base for deferred service calls: construction records wall-clock and elapsed-realtime times, and
 * run later either cancels when the host is stopped or calls execute, turning any exception into a
 * logged error plus cancellation.
 */
package app.measurement.ipc;

import android.os.RemoteException;
import android.os.SystemClock;

/**
 * Task that calls the measurement service of its host, or is cancelled
 * when the host has been stopped.
 *
 */
public abstract class ServiceTask implements Runnable {
    public final MeasurementHost owner;
    public final long timestamp;
    public final long elapsedTime;

    public ServiceTask(MeasurementHost host, boolean reportErrors) {
        this.owner = host;
        // getClass only forces a NullPointerException when settings is null; its result is unused.
        host.settings.getClass();
        this.timestamp = System.currentTimeMillis();
        host.settings.getClass();
        this.elapsedTime = SystemClock.elapsedRealtime();
        this.reportErrors = reportErrors;
    }

    @Override
    public final void run() {
        if (owner.isStopped) {
            onCancelled();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            owner.logException(e, false, this.reportErrors);
            onCancelled();
        }
    }

    public abstract void execute() throws RemoteException;

    /**
     * SetUserIdTask overrides this to release its receiver.
     */
    public void onCancelled() {
    }
    public final boolean reportErrors;
}
