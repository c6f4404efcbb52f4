/*
 * Describes a duty entry made of a code, a division text, an image reference and a nested Content
 * object. Content holds a description and a list of strings. Both types can be read from JSON
 * through their adapters and passed between Android components as a Parcel. ItemDuty writes its
 * three strings and then lets Content append its own fields in place. Reading must therefore
 * follow the same order: three strings, then the description, then the string list.
 */
package com.c2d.lattsaung.model.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemDuty(
    @Json(name = "code")
    var code: String,
    @Json(name = "devision")
    var devision: String,
    @Json(name = "image")
    var image: String,
    @Json(name = "content")
    var content: Content
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(devision)
        parcel.writeString(image)
        content.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Content is read inline through its own creator because writeToParcel appends it directly,
     * with no class-name header in front of it.
     */
    companion object CREATOR : Parcelable.Creator<ItemDuty> {
        override fun createFromParcel(parcel: Parcel): ItemDuty {
            return ItemDuty(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Content.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ItemDuty?> {
            return arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Content(
        @Json(name = "description")
        var desc: String,
        @Json(name = "contentList")
        var link: List<String>
    ):Parcelable{

        /**
         * The description must come before the list, since createFromParcel reads them back in
         * that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(desc)
            parcel.writeStringList(link)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                return Content(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }
    }

    }
