package shared;

import android.os.RemoteException;

/**
 * Stand-in for Google Mobile Ads' remote rewarded-ad loader interface (the SDK is not served).
 */
public interface RemoteAdLoader {
    void load(RequestParcel request, LoadCallbackBridge bridge) throws RemoteException;
}
