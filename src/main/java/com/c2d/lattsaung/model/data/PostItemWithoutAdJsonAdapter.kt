/*
 * Converts PostItemWithoutAd to and from JSON with Moshi, matching keys by exact name. fromJson
 * reads each known key into a local, skips unknown keys, and records in a bit mask which optional
 * properties appeared. It then calls the constructor directly, or, when some optional keys were
 * absent, calls Kotlin's synthetic defaults constructor by reflection so their declared defaults
 * apply. toJson writes all thirteen properties in declaration order.
 */
package com.c2d.lattsaung.model.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PostItemWithoutAdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostItemWithoutAd>() {
  /**
   * Key order here fixes the indices returned by selectName, which the when branches in fromJson
   * rely on: postId is 0 and postType is 12.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("postId", "tag",
      "userImg", "userTitle", "pricing", "content", "contentImg", "contentVideo", "contentAudio",
      "webLink", "createdAt", "lastModified", "postType")

  /**
   * One adapter per Kotlin type is shared by every property of that type. The name passed is that
   * of the first property using it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "postId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contentImg")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "postType")

  @Volatile
  private var constructorRef: Constructor<PostItemWithoutAd>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PostItemWithoutAd").append(')')
    }

  override fun fromJson(reader: JsonReader): PostItemWithoutAd = reader.run {
    var postId: Int? = null
    var tag: String? = null
    var userImg: String? = null
    var userTitle: String? = null
    var pricing: String? = null
    var content: String? = null
    var contentImg: String? = null
    var contentVideo: String? = null
    var contentAudio: String? = null
    var webLink: String? = null
    var createdAt: String? = null
    var lastModified: String? = null
    var postType: Int? = null
    // All bits start set. A branch clears the bit whose index equals the parameter's position; for
    // example, contentImg at position 6 clears 0x40 by masking with 0xffffffbf.
    var mask = -1
    reader.beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
        // A JSON null for a required key throws at once via unexpectedNull, while an absent key is
        // caught later by missingProperty. A repeated key overwrites the earlier value.
        0 -> postId = intAdapter.fromJson(reader) ?: throw unexpectedNull("postId", "postId",
            reader)
        1 -> tag = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tag", "tag", reader)
        2 -> userImg = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userImg", "userImg",
            reader)
        3 -> userTitle =
            stringAdapter.fromJson(reader) ?: throw unexpectedNull("userTitle", "userTitle", reader)
        4 -> pricing = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pricing", "pricing",
            reader)
        5 -> content = stringAdapter.fromJson(reader) ?: throw unexpectedNull("content", "content",
            reader)
        6 -> {
          // An explicit JSON null still clears the bit, so the property becomes null rather than
          // taking its default.
          contentImg = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          contentVideo = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          contentAudio = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          webLink = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> createdAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt",
            "createdAt", reader)
        11 -> {
          lastModified = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          // Clearing bit 12 here means an explicit null postType stays null; only an absent key
          // yields the default 1.
          postType = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffe43f is all ones minus bits 6, 7, 8, 9, 11 and 12 (0x1BC0), the positions of the six
    // parameters with defaults, so equality means every one was present. If the JSON lacks only
    // postType, the mask is 0xfffff43f and the reflective path runs.
    if (mask == 0xffffe43f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      PostItemWithoutAd(
          postId = postId ?: throw missingProperty("postId", "postId", reader),
          tag = tag ?: throw missingProperty("tag", "tag", reader),
          userImg = userImg ?: throw missingProperty("userImg", "userImg", reader),
          userTitle = userTitle ?: throw missingProperty("userTitle", "userTitle", reader),
          pricing = pricing ?: throw missingProperty("pricing", "pricing", reader),
          content = content ?: throw missingProperty("content", "content", reader),
          contentImg = contentImg,
          contentVideo = contentVideo,
          contentAudio = contentAudio,
          webLink = webLink,
          createdAt = createdAt ?: throw missingProperty("createdAt", "createdAt", reader),
          lastModified = lastModified,
          postType = postType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PostItemWithoutAd> = this@PostItemWithoutAdJsonAdapter.constructorRef ?: PostItemWithoutAd::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        // Stores the looked-up constructor so later objects with missing optional keys skip the
        // reflective lookup.
        this@PostItemWithoutAdJsonAdapter.constructorRef = it }
      // The signature is the thirteen properties, then the int mask, then a
      // DefaultConstructorMarker passed as null. For each set bit at a defaulted position, the
      // constructor substitutes that parameter's default.
      localConstructor.newInstance(
          postId ?: throw missingProperty("postId", "postId", reader),
          tag ?: throw missingProperty("tag", "tag", reader),
          userImg ?: throw missingProperty("userImg", "userImg", reader),
          userTitle ?: throw missingProperty("userTitle", "userTitle", reader),
          pricing ?: throw missingProperty("pricing", "pricing", reader),
          content ?: throw missingProperty("content", "content", reader),
          contentImg,
          contentVideo,
          contentAudio,
          webLink,
          createdAt ?: throw missingProperty("createdAt", "createdAt", reader),
          lastModified,
          postType,
          mask, /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value is rejected; wrapping the adapter with nullSafe() lets null be written. Nullable
   * properties go through the nullable adapters, so a null there is handed to the writer as a null
   * value.
   */
  override fun toJson(writer: JsonWriter, value: PostItemWithoutAd?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postId")
    intAdapter.toJson(writer, value.postId)
    writer.name("tag")
    stringAdapter.toJson(writer, value.tag)
    writer.name("userImg")
    stringAdapter.toJson(writer, value.userImg)
    writer.name("userTitle")
    stringAdapter.toJson(writer, value.userTitle)
    writer.name("pricing")
    stringAdapter.toJson(writer, value.pricing)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("contentImg")
    nullableStringAdapter.toJson(writer, value.contentImg)
    writer.name("contentVideo")
    nullableStringAdapter.toJson(writer, value.contentVideo)
    writer.name("contentAudio")
    nullableStringAdapter.toJson(writer, value.contentAudio)
    writer.name("webLink")
    nullableStringAdapter.toJson(writer, value.webLink)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("lastModified")
    nullableStringAdapter.toJson(writer, value.lastModified)
    writer.name("postType")
    nullableIntAdapter.toJson(writer, value.postType)
    writer.endObject()
  }
}
