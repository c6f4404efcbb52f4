/*
 * Converts ItemToken to and from a JSON object whose four fields are all required. fromJson reads
 * values into nullable locals. It rejects an explicit JSON null as soon as it is read and rejects
 * an absent field after the object closes, so a token is built only once all four are present.
 * toJson writes the fields in the order access_token, token_type, expires_in, scope.
 */
package com.c2d.lattsaung.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemTokenJsonAdapter(moshi: Moshi) : JsonAdapter<ItemToken>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "token_type", "expires_in", "scope")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "access_token"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(), "expires_in"
    )

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ItemToken").append(')')
    }

    override fun fromJson(reader: JsonReader): ItemToken {
        reader.beginObject()
        // Each local stays null until its field is read, so a null after the loop means the field
        // never appeared.
        var accessToken: String? = null
        var tokenType: String? = null
        var expiresIn: Int? = null
        var scope: String? = null
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, and each repeat is checked for null
            // again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    if (accessToken == null) {
                        // Errors report both the property name and the JSON name, which are the
                        // same for every field here.
                        throw Util.unexpectedNull("access_token", "access_token", reader)
                    }
                }

                1 -> {
                    tokenType = stringAdapter.fromJson(reader)
                    if (tokenType == null) {
                        throw Util.unexpectedNull("token_type", "token_type", reader)
                    }
                }

                2 -> {
                    expiresIn = intAdapter.fromJson(reader)
                    if (expiresIn == null) {
                        throw Util.unexpectedNull("expires_in", "expires_in", reader)
                    }
                }

                3 -> {
                    scope = stringAdapter.fromJson(reader)
                    if (scope == null) {
                        throw Util.unexpectedNull("scope", "scope", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A local that is still null here was never present in the JSON. missingProperty is thrown
        // for the first such field in constructor argument order, starting with access_token.
        return ItemToken(
            access_token = accessToken ?: throw Util.missingProperty(
                "access_token",
                "access_token",
                reader
            ),
            token_type = tokenType ?: throw Util.missingProperty("token_type", "token_type", reader),
            expires_in = expiresIn ?: throw Util.missingProperty("expires_in", "expires_in", reader),
            scope = scope ?: throw Util.missingProperty("scope", "scope", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ItemToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The properties are non-null, so each adapter always receives a real string or number.
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.access_token)
        writer.name("token_type")
        stringAdapter.toJson(writer, value.token_type)
        writer.name("expires_in")
        intAdapter.toJson(writer, value.expires_in)
        writer.name("scope")
        stringAdapter.toJson(writer, value.scope)
        writer.endObject()

    }
}
