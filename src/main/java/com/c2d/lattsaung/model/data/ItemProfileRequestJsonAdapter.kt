/*
 * Converts ItemProfileRequest to and from a JSON object with eight named fields. It matches names
 * against a fixed option table and reads values through a String adapter and a nullable Int
 * adapter, both taken from the Moshi instance. fromJson fills one local per field and records in a
 * bit mask which of the defaulted fields appeared. It then either calls the constructor directly
 * or, when a default is needed, calls the Kotlin defaults constructor, which it finds by
 * reflection and caches in constructorRef. toJson writes all eight fields in a fixed order.
 */
package com.c2d.lattsaung.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemProfileRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ItemProfileRequest>() {
    /**
     * selectName returns the position of a name in this list, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("secretKey", "email", "name", "points", "rank",
        "certificateCount", "device", "lastLoginTime")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "secretKey")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "points")

    /**
     * Looked up by the first fromJson call that needs a default and reused after that. It is
     * volatile so that a value stored by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<ItemProfileRequest>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ItemProfileRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): ItemProfileRequest {
        reader.beginObject()
        var secretKey: String? = null
        var email: String? = null
        var name: String? = null
        var points: Int? = null
        var rank: String? = null
        var certificateCount: Int? = null
        var device: String? = null
        var lastLoginTime: String? = null
        // Starts with all bits set. A set bit at a parameter's position makes the defaults
        // constructor use that parameter's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> secretKey = stringAdapter.fromJson(reader)
                1 -> email = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> points = nullableIntAdapter.fromJson(reader)
                4 -> {
                    rank = stringAdapter.fromJson(reader)
                    // Clears bit 4, which is rank's position, even when the JSON value is null, so
                    // an explicit null is kept and does not become "Rank-1".
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    certificateCount = nullableIntAdapter.fromJson(reader)
                    // Clears bit 5 for certificateCount: -1 and 0xffffffef and 0xffffffdf leaves
                    // 0xffffffcf when both defaulted fields were seen.
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> device = stringAdapter.fromJson(reader)
                7 -> lastLoginTime = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Equal only when both rank and certificateCount were read, so no default is needed. For
        // example, a missing rank leaves bit 4 set and takes the reflective path.
        return if (mask == 0xffffffcf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ItemProfileRequest(
                secretKey = secretKey,
                email = email,
                name = name,
                points = points,
                rank = rank,
                certificateCount = certificateCount,
                device = device,
                lastLoginTime = lastLoginTime
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ItemProfileRequest> =
                this.constructorRef ?:
                    ItemProfileRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java,
                            String::class.java, Int::class.javaObjectType, String::class.java,
                            Int::class.javaObjectType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask and a null marker. An
            // absent field arrives as null and is replaced by its default only where its mask bit
            // is set.
            localConstructor.newInstance(
                secretKey,
                email,
                name,
                points,
                rank,
                certificateCount,
                device,
                lastLoginTime,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ItemProfileRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("secretKey")
        stringAdapter.toJson(writer, value_.secretKey)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)
        writer.name("rank")
        stringAdapter.toJson(writer, value_.rank)
        writer.name("certificateCount")
        nullableIntAdapter.toJson(writer, value_.certificateCount)
        writer.name("device")
        stringAdapter.toJson(writer, value_.device)
        writer.name("lastLoginTime")
        stringAdapter.toJson(writer, value_.lastLoginTime)
        writer.endObject()
    }
}
