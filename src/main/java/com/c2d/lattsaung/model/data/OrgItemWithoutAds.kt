/*
 * Holds a tagged group of PostItemWithoutAd entries with an image and a title, which come from the
 * JSON keys squadImg and squardTitle. Its Parcelable support is written by hand. writeToParcel and
 * createFromParcel must keep the same order: three strings, then the item count, then each item.
 */
package com.c2d.lattsaung.model.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrgItemWithoutAds(
    @Json(name = "tag")
    val tag: String,

    @Json(name = "squadImg")
    var userImg: String,

    @Json(name = "squardTitle")
    var userTitle: String,
    @Json(name = "list")
    val items: List<PostItemWithoutAd>

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tag)
        out.writeString(userImg)
        out.writeString(userTitle)
        // Write the list size, then each item
        out.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrgItemWithoutAds> {
        override fun createFromParcel(parcel: Parcel): OrgItemWithoutAds {
            // The !! relies on writeToParcel having written these non-null properties, so a null
            // here means the parcel was written in a different layout.
            val tag = parcel.readString()!!
            val userImg = parcel.readString()!!
            val userTitle = parcel.readString()!!
            // Read the list size first
            val listSize = parcel.readInt()
            // Create a new list with the specified size
            val items = ArrayList<PostItemWithoutAd>(listSize)
            // Read items one by one
            repeat(listSize) {
                // Each item must read exactly what its writeToParcel wrote, or every later item is
                // misaligned.
                val item = PostItemWithoutAd.CREATOR.createFromParcel(parcel)
                items.add(item)
            }
            return OrgItemWithoutAds(tag, userImg, userTitle, items)
        }

        override fun newArray(size: Int): Array<OrgItemWithoutAds?> = arrayOfNulls(size)
    }
}
