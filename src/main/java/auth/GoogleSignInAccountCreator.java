package auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import parceling.ParcelReader;

import java.util.ArrayList;

/**
 * Reads a GoogleSignInAccount from a field-tagged parcel. Fields may come in any order, and absent
 * ones stay null or zero.
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator<GoogleSignInAccount> {
    @Override // android.os.Parcelable.Creator
    public final GoogleSignInAccount createFromParcel(Parcel parcel) {
        // end is the position where this object's data stops. The loop reads field headers until
        // it reaches it.
        int end = ParcelReader.readHeaderEnd(parcel);
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        ArrayList<Scope> grantedScopes = null;
        String givenName = null;
        String familyName = null;
        long expirationTimeSecs = 0L;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case 1:
                    versionCode = ParcelReader.readInt(readInt, parcel);
                    break;
                case 2:
                    id = ParcelReader.readString(readInt, parcel);
                    break;
                case 3:
                    idToken = ParcelReader.readString(readInt, parcel);
                    break;
                case 4:
                    email = ParcelReader.readString(readInt, parcel);
                    break;
                case 5:
                    displayName = ParcelReader.readString(readInt, parcel);
                    break;
                case 6:
                    photoUrl = ParcelReader.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = ParcelReader.readString(readInt, parcel);
                    break;
                // The char literals in these cases are field ids 8, 9, 10 and 12.
                case '\b':
                    expirationTimeSecs = ParcelReader.readLong(readInt, parcel);
                    break;
                case '\t':
                    obfuscatedIdentifier = ParcelReader.readString(readInt, parcel);
                    break;
                case '\n': {
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    int size = ParcelReader.readSize(readInt, parcel);
                    int dataPosition = parcel.dataPosition();
                    // A zero-length field means the scope list was written as null.
                    if (size == 0) {
                        grantedScopes = null;
                        break;
                    }
                    grantedScopes = parcel.createTypedArrayList(creator);
                    // Jump to the field's declared end so the next header is read from the right
                    // place, however much the list read consumed.
                    parcel.setDataPosition(dataPosition + size);
                    break;
                }
                case 11:
                    givenName = ParcelReader.readString(readInt, parcel);
                    break;
                case '\f':
                    familyName = ParcelReader.readString(readInt, parcel);
                    break;
                default:
                    // Unknown field ids are skipped by their size, so data with extra fields can
                    // still be read.
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
    }

    @Override // android.os.Parcelable.Creator
    public final GoogleSignInAccount[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
