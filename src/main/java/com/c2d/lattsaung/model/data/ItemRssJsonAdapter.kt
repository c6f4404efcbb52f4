/*
 * Reads and writes ItemRss as a JSON object with image, link and title, all strings that may be
 * null. fromJson leaves any absent field null and skips names it does not know. toJson writes the
 * three fields in a fixed order.
 */
package com.c2d.lattsaung.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItemRssJsonAdapter(moshi: Moshi) : JsonAdapter<ItemRss>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image", "link", "title")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "image")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ItemRss").append(')')
        }

    override fun fromJson(reader: JsonReader): ItemRss {
        reader.beginObject()
        var image: String? = null
        var link: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            // selectName returns indices in the order of options. A repeated name overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> image = stringAdapter.fromJson(reader)
                1 -> link = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No presence checks are made, so an empty object yields an ItemRss with all three fields
        // null.
        return ItemRss(
            image = image,
            link = link,
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItemRss?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is set by these calls, not by the order in which the fields were read.
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
