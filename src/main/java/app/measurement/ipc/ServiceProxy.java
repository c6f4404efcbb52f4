/*
 * Client side of the measurement service: each method takes a fresh Parcel from newRequestParcel,
 * writes its arguments in a fixed order, and hands it to transact with the method's own code.
 * transact blocks until the remote side replies, rethrows any exception the service reported, and
 * recycles both parcels whatever happens. The service reads fields by position, so changing a
 * write order or a code breaks the call without any compile-time error.
 */
package app.measurement.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements app.measurement.ipc.ServiceInterface, IInterface {
    /**
     * Binder for the remote service; every call is sent through it.
     */
    public final IBinder remote;

    public ServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * The interface token goes first so a stub using enforceInterface, as BundleReceiverStub does
     * for its own descriptor, accepts the call.
     */
    public final Parcel newRequestParcel() {
        // Ownership of the obtained parcel passes to the caller and then to transact, which
        // recycles it.
        Parcel param = Parcel.obtain();
        param.writeInterfaceToken("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
        return param;
    }

    /**
     * Flags 0 makes a synchronous call, so this thread waits for the service to finish; the data
     * parcel is recycled here, so callers must not touch it afterwards.
     */
    public final void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            // Turns an exception written by the remote side into one thrown here, after which the
            // finally block still recycles both parcels.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void beginAdUnitExposure(String name, long timestamp) throws RemoteException {
        Parcel param = newRequestParcel();
        param.writeString(name);
        param.writeLong(timestamp);
        transact(23, param);
    }

    @Override
    public final void getAppId(BlockingBundleReceiver receiver) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeBinder(param, receiver);
        transact(22, param);
    }

    @Override
    public final void getAppInstanceId(BlockingBundleReceiver receiver) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeBinder(param, receiver);
        transact(17, param);
    }

    @Override
    public final void getConditionalUserProperties(String packageName, String propertyName, BlockingBundleReceiver receiver) throws RemoteException {
        Parcel param = newRequestParcel();
        param.writeString(packageName);
        param.writeString(propertyName);
        ParcelUtils.writeBinder(param, receiver);
        transact(10, param);
    }

    @Override
    public final void getCurrentScreenName(BlockingBundleReceiver receiver) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeBinder(param, receiver);
        transact(16, param);
    }

    @Override
    public final void getGmpAppId(BlockingBundleReceiver receiver) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeBinder(param, receiver);
        transact(21, param);
    }

    @Override
    public final void getSessionId(BlockingBundleReceiver receiver) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeBinder(param, receiver);
        transact(19, param);
    }

    @Override
    public final void getUserProperties(String packageName, String name, boolean includeInternal, BlockingBundleReceiver receiver) throws RemoteException {
        Parcel param = newRequestParcel();
        param.writeString(packageName);
        param.writeString(name);
        param.writeInt(includeInternal ? 1 : 0);
        ParcelUtils.writeBinder(param, receiver);
        transact(5, param);
    }

    @Override
    public final void initialize(RemoteWrapper wrapper, InitParams params, long time) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeBinder(param, wrapper);
        ParcelUtils.writeParcelable(param, params);
        param.writeLong(time);
        transact(1, param);
    }

    @Override
    public final void logEvent(String packageName, String name, Bundle params, boolean inter, boolean real, long timestamp) throws RemoteException {
        Parcel param = newRequestParcel();
        param.writeString(packageName);
        param.writeString(name);
        ParcelUtils.writeParcelable(param, params);
        param.writeInt(inter ? 1 : 0);
        param.writeInt(real ? 1 : 0);
        param.writeLong(timestamp);
        transact(2, param);
    }

    @Override
    public final void logHealthData(String packageName, RemoteWrapper first, RemoteWrapper second, RemoteWrapper third) throws RemoteException {
        Parcel param = newRequestParcel();
        param.writeInt(5);
        param.writeString(packageName);
        ParcelUtils.writeBinder(param, first);
        ParcelUtils.writeBinder(param, second);
        ParcelUtils.writeBinder(param, third);
        transact(33, param);
    }

    @Override
    public final void onActivityDestroyed(RemoteWrapper activity, long time) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeBinder(param, activity);
        param.writeLong(time);
        transact(29, param);
    }

    @Override
    public final void onActivityPaused(RemoteWrapper activity, long time) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeBinder(param, activity);
        param.writeLong(time);
        transact(30, param);
    }

    @Override
    public final void onActivityResumed(RemoteWrapper activity, long time) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeBinder(param, activity);
        param.writeLong(time);
        transact(26, param);
    }

    @Override
    public final void onActivityStarted(RemoteWrapper activity, long time) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeBinder(param, activity);
        param.writeLong(time);
        transact(25, param);
    }

    @Override
    public final void onActivityStopped(RemoteWrapper activity, long time) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeBinder(param, activity);
        param.writeLong(time);
        transact(28, param);
    }
    @Override
    public final void retrieveEventBundle(Bundle bundle, BlockingBundleReceiver receiver, long time) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeParcelable(param, bundle);
        ParcelUtils.writeBinder(param, receiver);
        param.writeLong(time);
        transact(32, param);
    }

    @Override
    public final void setConditionalUserProperty(Bundle userProperty, String packageName, String name) throws RemoteException {
        Parcel param = newRequestParcel();
        param.writeString(packageName);
        param.writeString(name);
        ParcelUtils.writeParcelable(param, userProperty);
        transact(9, param);
    }

    @Override
    public final void setConsentDefaults(Bundle consent, long time) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeParcelable(param, consent);
        param.writeLong(time);
        transact(44, param);
    }

    @Override
    public final void setCurrentScreen(RemoteWrapper activity, Bundle bundle, long time) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeBinder(param, activity);
        ParcelUtils.writeParcelable(param, bundle);
        param.writeLong(time);
        transact(27, param);
    }

    @Override
    public final void setCurrentScreenName(RemoteWrapper activity, String screenName, String className, long time) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeBinder(param, activity);
        param.writeString(screenName);
        param.writeString(className);
        param.writeLong(time);
        transact(15, param);
    }

    @Override
    public final void setDefaultEventParameters(Bundle parameters, long time) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeParcelable(param, parameters);
        param.writeLong(time);
        transact(8, param);
    }

    @Override
    public final void setEventCallback(RemoteWrapper callback, BlockingBundleReceiver receiver, long time) throws RemoteException {
        Parcel param = newRequestParcel();
        ParcelUtils.writeBinder(param, callback);
        ParcelUtils.writeBinder(param, receiver);
        param.writeLong(time);
        transact(31, param);
    }

    @Override
    public final void setSessionTimeoutDuration(String duration, long time) throws RemoteException {
        Parcel param = newRequestParcel();
        param.writeString(duration);
        param.writeLong(time);
        transact(24, param);
    }

    @Override
    public final void setUserId(String id, BlockingBundleReceiver receiver) throws RemoteException {
        Parcel param = newRequestParcel();
        param.writeString(id);
        ParcelUtils.writeBinder(param, receiver);
        transact(6, param);
    }

    @Override
    public final void setUserProperty(String packageName, String name, RemoteWrapper value, boolean val, long timestamp) throws RemoteException {
        Parcel param = newRequestParcel();
        param.writeString(packageName);
        param.writeString(name);
        ParcelUtils.writeBinder(param, value);
        param.writeInt(val ? 1 : 0);
        param.writeLong(timestamp);
        transact(4, param);
    }
}
