/*
 * Rebuilds a GoogleSignInAccount from a Parcel written in the SafeParcel layout. createFromParcel
 * reads the object header to find where the object ends, then reads one field at a time, each
 * starting with an int header whose id selects the local it fills. Fields that are absent keep
 * null or zero, unknown ids are skipped, and the account is built only after ensureAtEnd checks
 * that reading stopped at the object's end. newArray supplies typed arrays when a Parcel reads
 * arrays of accounts.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator<GoogleSignInAccount> {
    @Override // android.os.Parcelable.Creator
    public final GoogleSignInAccount createFromParcel(Parcel parcel) {
        // end is the absolute parcel position just past this object, so the loop stops there even
        // if more data follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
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
            // The header int also encodes the field's size, which is why it is passed back into
            // every SafeParcelReader call.
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    id = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    idToken = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    email = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    displayName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    photoUrl = SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\b':
                    expirationTimeSecs = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case '\t':
                    obfuscatedIdentifier = SafeParcelReader.createString(parcel, readInt);
                    break;
                // For example, a field with id 10 whose size is 0 leaves grantedScopes null rather
                // than an empty list.
                case '\n': {
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    int size = SafeParcelReader.readSize(parcel, readInt);
                    int dataPosition = parcel.dataPosition();
                    if (size == 0) {
                        grantedScopes = null;
                        break;
                    }
                    grantedScopes = parcel.createTypedArrayList(creator);
                    // Jumps to the field's end, measured from where its payload starts, so the
                    // next header is read from the right place regardless of how much
                    // createTypedArrayList consumed.
                    parcel.setDataPosition(dataPosition + size);
                    break;
                }
                case 11:
                    givenName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\f':
                    familyName = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Skipping by the header's size lets a parcel that carries additional field
                    // ids still be read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Fails unless the read position is exactly end, which rejects fields that overran the
        // object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field-id order 1 to 12, which must match the GoogleSignInAccount
        // constructor's parameter order.
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
    }

    @Override // android.os.Parcelable.Creator
    public final GoogleSignInAccount[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
