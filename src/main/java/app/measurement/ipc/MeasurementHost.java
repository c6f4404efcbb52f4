/*
 * Shared state for measurement tasks: the service, a clock and a sticky stop flag.
 */
package app.measurement.ipc;

import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * Holds the measurement service the tasks call. The service stays null until a caller connects
 * it, for example with new ServiceProxy(binder).
 */
public class MeasurementHost {
    public ServiceInterface service;
    /**
     * The platform's default wall and elapsed clock, shared by every task.
     */
    public final Clock settings = DefaultClock.getInstance();
    public boolean isStopped;

    /** A stop flag keeps every later task from calling the service. */
    public void logException(Exception e, boolean stop, boolean report) {
        // The |= keeps the flag once it is set; a later call with stop false never clears it.
        isStopped |= stop;
        if (report) {
            Log.w("AM", "Error with data collection. Data lost.", e);
        }
    }
}
