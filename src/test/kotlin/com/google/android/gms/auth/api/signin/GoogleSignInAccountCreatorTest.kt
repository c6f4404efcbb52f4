/*
 * Robolectric tests of GoogleSignInAccountCreator, the reader of GoogleSignInAccount parcels. The
 * first test writes a full account with its own writeToParcel and reads it back from the start. It
 * checks that the reader consumed exactly the written bytes and got every field and the scopes
 * back. The second builds a SafeParcel object by hand, with a field id 40 between fields 2 and 4,
 * and checks that the reader skips the unknown field.
 */
package com.google.android.gms.auth.api.signin

import android.net.Uri
import android.os.Parcel
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleSignInAccountCreatorTest {
    @Test
    fun readsEveryFieldTheRealAccountWrites() {
        val account = GoogleSignInAccount.zaa("id-1", "token", "a@b.c", "Ann Lee", "Ann", "Lee",
            Uri.parse("https://img/a.png"), 1234L, "obf", setOf(Scope("email"), Scope("profile")))
        val parcel = Parcel.obtain()
        account.writeToParcel(parcel, 0)
        // Rewinding is needed because writing leaves the position at the end of the data.
        parcel.setDataPosition(0)
        val read = GoogleSignInAccountCreator().createFromParcel(parcel)
        assertEquals(parcel.dataSize(), parcel.dataPosition())
        assertEquals(account, read)
        assertEquals(listOf("id-1", "token", "a@b.c", "Ann Lee", "Ann", "Lee", "https://img/a.png"),
            listOf(read.id, read.idToken, read.email, read.displayName, read.givenName, read.familyName, read.photoUrl.toString()))
        assertEquals(account.grantedScopes, read.grantedScopes)
    }

    @Test
    fun skipsUnknownFields() {
        val parcel = Parcel.obtain()
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeString(parcel, 2, "id-2", false)
        SafeParcelWriter.writeString(parcel, 40, "unknown", false)
        SafeParcelWriter.writeString(parcel, 4, "x@y.z", false)
        SafeParcelWriter.finishObjectHeader(parcel, header)
        parcel.setDataPosition(0)
        val read = GoogleSignInAccountCreator().createFromParcel(parcel)
        assertEquals(listOf("id-2", "x@y.z"), listOf(read.id, read.email))
    }
}
