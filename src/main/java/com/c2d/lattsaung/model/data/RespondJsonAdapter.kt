/*
 * Converts Respond<T> to and from JSON for one concrete T supplied at construction. The status key
 * uses a String adapter, and the result key uses an adapter Moshi builds for that concrete type.
 * The same class therefore serves every envelope of this shape.
 */
package com.c2d.lattsaung.model.data

import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class RespondJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<Respond<T>>() {
  /**
   * Moshi passes the actual type arguments for T. Any count other than one is rejected here,
   * before types[0] is read below.
   */
  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("status", "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * For example, when types holds List<ItemDuty>, this adapter reads result as a list of ItemDuty.
   */
  private val resultAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "result")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Respond").append(')')
    }

  override fun toJson(writer: JsonWriter, value: Respond<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.endObject()
  }

  /**
   * The cast is unchecked because T is erased at runtime; fromJson relies on resultAdapter
   * producing a value of the type it was built for.
   */
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Respond<T> = reader.run {
    var status: String? = null
    var result: T? = null
    reader.beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
        0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
            reader)
        // A JSON null result throws even when T itself is a nullable type, and an absent result
        // throws missingProperty below.
        1 -> result = resultAdapter.fromJson(reader) ?: throw unexpectedNull("result", "result",
            reader)
      }
    }
    reader.endObject()
    Respond(
        status = status ?: throw missingProperty("status", "status", reader),
        result = result ?: throw missingProperty("result", "result", reader)
    )
  }
}
