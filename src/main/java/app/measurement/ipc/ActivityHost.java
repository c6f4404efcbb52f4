/*
 * Wraps the shared MeasurementHost in one final field and adds no behaviour.
 */
package app.measurement.ipc;

/** The activity side of a MeasurementHost, which the activity tasks report to. */
public final class ActivityHost {
    public final MeasurementHost host;

    public ActivityHost(MeasurementHost host) {
        this.host = host;
    }
}
