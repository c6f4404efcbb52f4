/*
 * Holds four required token fields; reading it with Moshi fails if any field is absent or null.
 */
package com.c2d.lattsaung.model.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemToken(
    @Json(name = "access_token")
    val access_token: String,
    @Json(name = "token_type")
    val token_type: String,
    @Json(name = "expires_in")
    val expires_in: Int,
    @Json(name = "scope")
    val scope: String
)
