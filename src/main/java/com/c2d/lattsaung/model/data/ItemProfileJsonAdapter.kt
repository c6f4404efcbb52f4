/*
 * Reads and writes ItemProfile as JSON with Moshi while honouring the constructor defaults of five
 * properties. fromJson collects each recognised key into a nullable local and clears one mask bit
 * for every defaulted property it sees. When all five were seen, it calls the normal constructor.
 * Otherwise it calls Kotlin's default-argument constructor by reflection and passes the mask, so
 * the omitted properties fall back to their defaults. toJson writes all twelve keys in declaration
 * order.
 */
package com.c2d.lattsaung.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ItemProfileJsonAdapter(moshi: Moshi) : JsonAdapter<ItemProfile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("secretKey",
            "userId", "email", "name", "points", "rank", "rankNameMm", "rankNameEn", "rankImageUrl",
            "certificateCount", "device", "lastLoginTime")

    /**
     * A single nullable string adapter serves all eleven string properties, and a JSON null is
     * accepted and kept as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "secretKey")

    /**
     * Int::class.javaObjectType requests the boxed Integer, so a JSON null comes back as null
     * instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "certificateCount")

    @Volatile
    private var constructorRef: Constructor<ItemProfile>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ItemProfile").append(')') }

    override fun fromJson(reader: JsonReader): ItemProfile {
        var secretKey: String? = null
        var userId: String? = null
        var email: String? = null
        var name: String? = null
        var points: String? = null
        var rank: String? = null
        var rankNameMm: String? = null
        var rankNameEn: String? = null
        var rankImageUrl: String? = null
        var certificateCount: Int? = null
        var device: String? = null
        var lastLoginTime: String? = null


        reader.beginObject()
        // Starts with every bit set. Bits 5 to 9 stand for rank, rankNameMm, rankNameEn,
        // rankImageUrl and certificateCount, the constructor parameters that have defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> secretKey = stringAdapter.fromJson(reader)
                1 -> userId = stringAdapter.fromJson(reader)
                2 -> email = stringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                4 -> points = stringAdapter.fromJson(reader)
                // Clearing the bit records that the key was present even when its value is null,
                // so "rank": null gives a null rank, not the default.
                5 -> {
                    rank = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    rankNameMm = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    rankNameEn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    rankImageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    certificateCount = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> device = stringAdapter.fromJson(reader)
                11 -> lastLoginTime = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc1f is -1 with 0x3e0 (bits 5 to 9) cleared, so this holds only when all five
        // defaulted keys appeared and no defaults are needed.
        return if (mask0 == 0xfffffc1f.toInt()) {
            ItemProfile(
                    secretKey = secretKey,
                    userId = userId,
                    email = email,
                    name = name,
                    points = points,
                    rank = rank,
                    rankNameMm = rankNameMm,
                    rankNameEn = rankNameEn,
                    rankImageUrl = rankImageUrl,
                    certificateCount = certificateCount,
                    device = device,
                    lastLoginTime = lastLoginTime
            )
        } else {
            // The default-argument constructor takes the twelve properties, then the int mask,
            // then a marker argument; the parameter types here must be listed in exactly that
            // order.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?:
            Integer.TYPE.let { ItemProfile::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer::class.javaObjectType, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it } }
            // Example: JSON with only rank gives a mask of -1 with 0x20 cleared, leaving bits 6 to
            // 9 set. rankNameMm, rankNameEn and rankImageUrl then become the empty string and
            // certificateCount becomes 0. Properties without defaults take their locals, which are
            // null when the key was absent.
            constructor.newInstance(
                    secretKey,
                    userId,
                    email,
                    name,
                    points,
                    rank,
                    rankNameMm,
                    rankNameEn,
                    rankImageUrl,
                    certificateCount,
                    device,
                    lastLoginTime,
                    mask0,
                    null
            )
        }
    }

    /**
     * Every property is written under its JSON key whatever its value, so the output always
     * carries all twelve keys.
     */
    override fun toJson(writer: JsonWriter, value_: ItemProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("secretKey")
        this.stringAdapter.toJson(writer, value_.secretKey)
        writer.name("userId")
        this.stringAdapter.toJson(writer, value_.userId)
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("points")
        this.stringAdapter.toJson(writer, value_.points)
        writer.name("rank")
        this.stringAdapter.toJson(writer, value_.rank)
        writer.name("rankNameMm")
        this.stringAdapter.toJson(writer, value_.rankNameMm)
        writer.name("rankNameEn")
        this.stringAdapter.toJson(writer, value_.rankNameEn)
        writer.name("rankImageUrl")
        this.stringAdapter.toJson(writer, value_.rankImageUrl)
        writer.name("certificateCount")
        this.integerAdapter.toJson(writer, value_.certificateCount)
        writer.name("device")
        this.stringAdapter.toJson(writer, value_.device)
        writer.name("lastLoginTime")
        this.stringAdapter.toJson(writer, value_.lastLoginTime)
        writer.endObject()
    }
}
