/*
 * Holds a user profile read from JSON, where every field may be null and five fields carry
 * defaults, and passes it between Android components as a Parcel. writeToParcel stores the fields
 * in declaration order: each string as a nullable Parcel string, and the optional count behind a
 * presence flag. createFromParcel reads them back in exactly that order. The defaults apply only
 * when a caller leaves those arguments out. The Parcel path always supplies all twelve, so a null
 * that was written stays null after reading.
 */
package com.c2d.lattsaung.model.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemProfile(
    @Json(name = "secretKey")
    var secretKey: String?,
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "name")
    var name: String?,
    @Json(name = "points")
    var points: String?,
    @Json(name = "rank")
    var rank: String? = "Rank-1",
    @Json(name = "rankNameMm")
    var rankNameMm: String? = "",
    @Json(name = "rankNameEn")
    var rankNameEn: String? = "",
    @Json(name = "rankImageUrl")
    var rankImageUrl: String? = "",
    @Json(name = "certificateCount")
    var certificateCount: Int? = 0,
    @Json(name = "device")
    var device: String?,
    @Json(name = "lastLoginTime")
    var lastLoginTime: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(secretKey)
        parcel.writeString(userId)
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(points)
        parcel.writeString(rank)
        parcel.writeString(rankNameMm)
        parcel.writeString(rankNameEn)
        parcel.writeString(rankImageUrl)
        // A leading flag marks whether the count is present.
        val count = certificateCount
        // For example, a count of 3 is written as the ints 1 then 3, while a null count is the
        // single int 0.
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeString(device)
        parcel.writeString(lastLoginTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemProfile> {
        override fun createFromParcel(parcel: Parcel): ItemProfile {
            // Kotlin evaluates these arguments left to right, which lets the inline readInt calls
            // consume the flag before the count and keeps the later strings aligned.
            return ItemProfile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ItemProfile?> {
            return arrayOfNulls(size)
        }
    }


}
