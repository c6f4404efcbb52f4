/*
 * Envelope pairing a status string with a list of ItemDuty, read and written by
 * RespondDutyJsonAdapter.
 */
package com.c2d.lattsaung.model.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RespondDuty(
    @Json(name = "status")
    var status: String,
    @Json(name = "result")
    var result: List<ItemDuty>
)
