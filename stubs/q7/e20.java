package q7;

import android.os.RemoteException;

/**
 * Stand-in for an internal type of Google Mobile Ads (the SDK is not served): a remote callback that takes an error parcel.
 */
public interface e20 {
    void A(Object errorParcel) throws RemoteException;
}
