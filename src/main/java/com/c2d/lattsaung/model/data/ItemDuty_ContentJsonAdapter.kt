/*
 * Converts the nested Content object to and from JSON with Moshi, mapping the properties desc and
 * link to the JSON keys description and contentList. Reading walks the object key by key and skips
 * unknown keys. Content is constructed only once both keys have been seen with non-null values.
 * Writing always emits both keys. The string adapter and the list-of-string adapter are fetched
 * once from the Moshi instance and reused on every call.
 */
package com.c2d.lattsaung.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ItemDuty_ContentJsonAdapter(moshi: Moshi) : JsonAdapter<ItemDuty.Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description",
            "contentList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "desc")

    /**
     * The list adapter is requested with the parameterized type List<String>, so every element is
     * read and written as a string.
     */
    private val listAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "link")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ItemDuty.Content").append(')') }

    override fun fromJson(reader: JsonReader): ItemDuty.Content {
        var desc: String? = null
        var link: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc",
                        "description", reader)
                1 -> link = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                        "contentList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Error messages carry both the property name and the JSON key, so a payload without
        // description is reported as desc/description.
        return ItemDuty.Content(
                desc = desc ?: throw Util.missingProperty("desc", "description", reader),
                link = link ?: throw Util.missingProperty("link", "contentList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItemDuty.Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("contentList")
        listAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
