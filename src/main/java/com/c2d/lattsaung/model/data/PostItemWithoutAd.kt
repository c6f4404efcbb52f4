/*
 * Holds one post as Moshi reads it from JSON keys of the same names, and lets Android pass it
 * between components as a Parcelable. writeToParcel writes each field in declaration order, and
 * ParcelCreator.createFromParcel reads them back in exactly that order. Adding, removing or
 * reordering a field therefore means changing both methods together.
 */
package com.c2d.lattsaung.model.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostItemWithoutAd(
    @Json(name = "postId")
    val postId: Int,
    @Json(name = "tag")
    val tag: String,
    @Json(name = "userImg")
    var userImg: String,
    @Json(name = "userTitle")
    var userTitle: String,
    @Json(name = "pricing")
    var pricing: String,
    @Json(name = "content")
    var content: String,
    @Json(name = "contentImg")
    var contentImg: String? = null,
    @Json(name = "contentVideo")
    var contentVideo: String? = null,
    @Json(name = "contentAudio")
    var contentAudio: String? = null,
    @Json(name = "webLink")
    var webLink: String? = null,
    @Json(name = "createdAt")
    val createdAt: String,
    @Json(name = "lastModified")
    val lastModified: String? = null,
    @Json(name = "postType")
    var postType: Int? = 1
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The layout is one int, then eleven strings (nullable ones included, since writeString takes
     * null), then the postType flag. The read side depends on this exact sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(postId)
        writeString(tag)
        writeString(userImg)
        writeString(userTitle)
        writeString(pricing)
        writeString(content)
        writeString(contentImg)
        writeString(contentVideo)
        writeString(contentAudio)
        writeString(webLink)
        writeString(createdAt)
        writeString(lastModified)
        // A leading 0 marks a missing postType; otherwise 1 is followed by the value
        val type = this@PostItemWithoutAd.postType
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(type)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostItemWithoutAd> = ParcelCreator()
    }

    //parcelable create
    class ParcelCreator : Parcelable.Creator<PostItemWithoutAd> {

        override fun createFromParcel(parcel: Parcel): PostItemWithoutAd = with(parcel) {
            // Arguments are positional and follow the write order. The required strings use !! and
            // throw if a null was read. The last argument reads the flag: 0 gives a null postType,
            // not the default 1, while 1 reads the following int.
            PostItemWithoutAd(
                readInt(),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString(),
                readString(),
                readString(),
                readString(),
                readString()!!,
                readString(),
                if (readInt() == 0) null else readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PostItemWithoutAd?> {
            return arrayOfNulls(size)
        }
    }

}
