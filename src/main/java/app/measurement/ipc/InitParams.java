/*
 * Empty Parcelable, so writing and reading it move the parcel by no bytes.
 */
package app.measurement.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/** The parameters sent with initialize. It carries no fields. */
public final class InitParams implements Parcelable {

    public static final Creator<InitParams> CREATOR = new Creator<InitParams>() {
        @Override
        public InitParams createFromParcel(Parcel source) {
            // Reads nothing, matching writeToParcel, which writes nothing, so later values in the
            // parcel stay aligned.
            return new InitParams();
        }

        @Override
        public InitParams[] newArray(int size) {
            // Slots start null; the caller fills them.
            return new InitParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
