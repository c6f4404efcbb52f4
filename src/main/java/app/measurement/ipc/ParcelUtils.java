/*
 * Static helpers that write values in the shape the service reads them.
 */
package app.measurement.ipc;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes binders and optional parcelables the way the service reads them. */
public final class ParcelUtils {

    public static void writeBinder(Parcel parcel, IInterface value) {
        // A null interface writes a null binder rather than throwing.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** A leading int marks presence, as BundleReceiverStub reads it back: 0 means null. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        // For example, a null writes only 0, and InitParams writes 1 followed by nothing.
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
