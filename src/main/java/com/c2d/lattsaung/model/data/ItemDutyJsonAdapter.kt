/*
 * Turns a JSON object into an ItemDuty and back with Moshi. Reading matches each key against a
 * fixed options table and keeps each value in a local. The object is built only after the closing
 * brace, so each of the four keys must appear with a non-null value, and unknown keys are skipped.
 * Writing emits the four keys in a fixed order and hands strings and the nested content object to
 * adapters taken from the Moshi instance at construction.
 */
package com.c2d.lattsaung.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ItemDutyJsonAdapter(moshi: Moshi) : JsonAdapter<ItemDuty>() {
    /**
     * The position of each name here is the number that the when branches in fromJson test for.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "devision", "image", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    private val contentAdapter: JsonAdapter<ItemDuty.Content> =
            moshi.adapter(ItemDuty.Content::class.java, emptySet(), "content")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ItemDuty").append(')') }

    override fun fromJson(reader: JsonReader): ItemDuty {
        var code: String? = null
        var devision: String? = null
        var image: String? = null
        var content: ItemDuty.Content? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key; an
            // explicit JSON null for a known key throws instead of leaving the local unset.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                1 -> devision = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("devision", "devision", reader)
                2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                3 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which raises a missing-property error
        // naming both the property and the JSON key.
        return ItemDuty(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                devision = devision ?: throw Util.missingProperty("devision", "devision", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItemDuty?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The nested object is written through contentAdapter, so its keys come out as described
        // by that adapter rather than here.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("devision")
        stringAdapter.toJson(writer, value_.devision)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
