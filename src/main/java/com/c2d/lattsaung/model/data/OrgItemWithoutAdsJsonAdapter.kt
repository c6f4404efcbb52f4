/*
 * Converts OrgItemWithoutAds to and from a JSON object whose four fields are all required, mapping
 * the JSON names squadImg and squardTitle to userImg and userTitle. The list goes through an
 * adapter for List<PostItemWithoutAd> that Moshi builds from the parameterized type, while the
 * three strings share one adapter. fromJson rejects explicit nulls as they are read and absent
 * fields after the object closes. toJson writes the fields in a fixed order under their JSON
 * names.
 */
package com.c2d.lattsaung.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrgItemWithoutAdsJsonAdapter(moshi: Moshi) : JsonAdapter<OrgItemWithoutAds>() {
    /**
     * selectName returns the position of a name in this list, so the when branches below must keep
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag", "squadImg", "squardTitle", "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "tag")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can find the adapter for
     * PostItemWithoutAd entries.
     */
    private val listOfOthersDataAdapter: JsonAdapter<List<PostItemWithoutAd>> =
        moshi.adapter<List<PostItemWithoutAd>>(Types.newParameterizedType(List::class.java,
            PostItemWithoutAd::class.java), emptySet(), "items")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OrgItemWithoutAds").append(')')
    }

    override fun fromJson(reader: JsonReader): OrgItemWithoutAds {
        reader.beginObject()
        var tag: String? = null
        var userImg: String? = null
        var userTitle: String? = null
        var items: List<PostItemWithoutAd>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tag = stringAdapter.fromJson(reader)
                    if (tag == null) {
                        throw Util.unexpectedNull("tag", "tag", reader)
                    }
                }
                1 -> {
                    userImg = stringAdapter.fromJson(reader)
                    if (userImg == null) {
                        // Errors name the Kotlin property first and the JSON key second, and the
                        // two differ for this field.
                        throw Util.unexpectedNull("userImg", "squadImg", reader)
                    }
                }
                2 -> {
                    userTitle = stringAdapter.fromJson(reader)
                    if (userTitle == null) {
                        throw Util.unexpectedNull("userTitle", "squardTitle", reader)
                    }
                }
                3 -> {
                    items = listOfOthersDataAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "list", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An empty JSON list passes, since only a missing or null list is rejected.
        return OrgItemWithoutAds(
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            userImg = userImg ?: throw Util.missingProperty("userImg", "squadImg", reader),
            userTitle = userTitle ?: throw Util.missingProperty("userTitle", "squardTitle", reader),
            items = items ?: throw Util.missingProperty("items", "list", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: OrgItemWithoutAds?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under their JSON names, so output read back by fromJson maps to the
        // same properties.
        writer.beginObject()
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("squadImg")
        stringAdapter.toJson(writer, value.userImg)
        writer.name("squardTitle")
        stringAdapter.toJson(writer, value.userTitle)
        writer.name("list")
        listOfOthersDataAdapter.toJson(writer, value.items)
        writer.endObject()
    }

}
