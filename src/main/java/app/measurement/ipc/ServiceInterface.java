/*
 * Lists the calls the client makes on the measurement service; ServiceProxy implements each by
 * writing its arguments to a Parcel under one transaction code. Methods taking a
 * BlockingBundleReceiver return nothing directly: the answer arrives later through that receiver's
 * transaction 1, and callers read it with waitForBundle or waitForString.
 */
package app.measurement.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Client interface of the IAppMeasurementDynamiteService binder.
 */
public interface ServiceInterface extends IInterface {

    public void beginAdUnitExposure(String source, long j) throws RemoteException;

    /**
     * Only the receiver is sent; waitForString reads the answer from its bundle's "r" entry.
     */
    public void getAppInstanceId(BlockingBundleReceiver receiver) throws RemoteException;

    public void getAppId(BlockingBundleReceiver receiver) throws RemoteException;

    public void getConditionalUserProperties(String packageName, String propertyName, BlockingBundleReceiver receiver) throws RemoteException;

    public void getCurrentScreenName(BlockingBundleReceiver receiver) throws RemoteException;

    public void getGmpAppId(BlockingBundleReceiver receiver) throws RemoteException;

    public void getSessionId(BlockingBundleReceiver receiver) throws RemoteException;

    public void getUserProperties(String packageName, String propertyName, boolean includeInternal, BlockingBundleReceiver receiver) throws RemoteException;

    /**
     * LogEventTask passes its origin as packageName and wall-clock milliseconds as timestamp.
     */
    public void logEvent(String packageName, String eventName, Bundle params, boolean inter, boolean real, long timestamp) throws RemoteException;

    public void logHealthData(String packageName, RemoteWrapper name, RemoteWrapper b1, RemoteWrapper b2) throws RemoteException;

    public void initialize(RemoteWrapper object, InitParams params, long val) throws RemoteException;

    /**
     * The activity tasks pass SystemClock.elapsedRealtime values here, not wall-clock time.
     */
    public void onActivityDestroyed(RemoteWrapper name, long time) throws RemoteException;

    public void onActivityPaused(RemoteWrapper name, long time) throws RemoteException;

    public void onActivityResumed(RemoteWrapper name, long time) throws RemoteException;

    public void onActivityStarted(RemoteWrapper name, long time) throws RemoteException;

    public void onActivityStopped(RemoteWrapper name, long time) throws RemoteException;

    public void retrieveEventBundle(Bundle bundle, BlockingBundleReceiver receiver, long time) throws RemoteException;

    /**
     * ServiceProxy writes packageName and name before the bundle, so the wire order differs from
     * this parameter order.
     */
    public void setConditionalUserProperty(Bundle userProperty, String packageName, String name) throws RemoteException;

    public void setConsentDefaults(Bundle userProperty, long val) throws RemoteException;

    public void setCurrentScreen(RemoteWrapper name, Bundle bundle, long val) throws RemoteException;

    public void setCurrentScreenName(RemoteWrapper name, String screenName, String className, long id) throws RemoteException;

    public void setDefaultEventParameters(Bundle userProperty, long time) throws RemoteException;

    public void setEventCallback(RemoteWrapper name, BlockingBundleReceiver receiver, long time) throws RemoteException;

    public void setSessionTimeoutDuration(String durationInMilli, long time) throws RemoteException;
    /**
     * SetUserIdTask completes the receiver with null when cancelled, so a waiter is not left
     * blocked.
     */
    void setUserId(String id, BlockingBundleReceiver receiver) throws RemoteException;

    /**
     * SetUserPropertyTask sends its value wrapped in RemoteWrapper, written as a binder, with val
     * always true.
     */
    public void setUserProperty(String packageName, String property, RemoteWrapper name, boolean val, long timestamp) throws RemoteException;

}
