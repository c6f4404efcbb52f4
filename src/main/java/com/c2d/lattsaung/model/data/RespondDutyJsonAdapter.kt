/*
 * Converts RespondDuty to and from JSON through Moshi. fromJson collects status and result while
 * skipping unknown keys, and toJson writes both back in that order.
 */
package com.c2d.lattsaung.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class RespondDutyJsonAdapter(moshi: Moshi) : JsonAdapter<RespondDuty>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Requests an adapter for List<ItemDuty> built with Types.newParameterizedType, so element
   * conversion is left to whatever adapter Moshi has for ItemDuty.
   */
  private val itemDutyListAdapter: JsonAdapter<List<ItemDuty>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemDuty::class.java), emptySet(),
      "result")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RespondDuty").append(')')
    }

  override fun fromJson(reader: JsonReader): RespondDuty = reader.run {
    var status: String? = null
    var result: List<ItemDuty>? = null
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
        // A JSON null for either key throws via unexpectedNull, and a key that never appears
        // throws missingProperty when the object is built. If a key repeats, the last value wins.
        1 -> result = itemDutyListAdapter.fromJson(reader) ?: throw unexpectedNull("result",
            "result", reader)
      }
    }
    reader.endObject()
    RespondDuty(
        status = status ?: throw missingProperty("status", "status", reader),
        result = result ?: throw missingProperty("result", "result", reader)
    )
  }

  /**
   * A null value throws. Both properties are non-null in RespondDuty, so the adapters always
   * receive a value.
   */
  override fun toJson(writer: JsonWriter, value: RespondDuty?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("result")
    itemDutyListAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
