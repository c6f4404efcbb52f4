/*
 * Binder endpoint that receives a Bundle from the remote service and passes it to
 * BlockingBundleReceiver.setResult, after checking the interface token and that the parcel holds
 * nothing beyond the bundle.
 */
package app.measurement.ipc;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class BundleReceiverStub extends Binder implements IInterface {

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    public BundleReceiverStub() {
        attachInterface(this, "com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself.
        if (code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        AbstractBundleReceiver receiver = (AbstractBundleReceiver) this;
        // Only transaction 1 carries a result; other call codes return false, so the call is
        // reported as not handled.
        if (code != 1) {
            return false;
        }
        // A leading int of 0 marks a null bundle; any other value means a Bundle follows.
        Bundle bundle = (Bundle) (data.readInt() == 0 ? null : (Parcelable) Bundle.CREATOR.createFromParcel(data));
        int dataAvail = data.dataAvail();
        // Leftover bytes fail the call rather than accept a bundle read from a different layout.
        if (dataAvail > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
        }
        ((BlockingBundleReceiver) receiver).setResult(bundle);
        reply.writeNoException();
        return true;
    }
}
