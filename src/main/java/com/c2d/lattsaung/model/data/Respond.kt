/*
 * Generic envelope pairing a status string with a result of type T, parsed by RespondJsonAdapter
 * once T is known.
 */
package com.c2d.lattsaung.model.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Respond<T>(
    @Json(name = "status")
    val status: String,
    @Json(name = "result")
    val result: T
)
