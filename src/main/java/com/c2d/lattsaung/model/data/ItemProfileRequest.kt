/*
 * Holds a user profile with nullable fields that Moshi reads and writes as JSON; every field
 * except email can be reassigned.
 */
package com.c2d.lattsaung.model.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only rank and certificateCount may be left out of a constructor call; they then fall back to
 * "Rank-1" and 0.
 */
@JsonClass(generateAdapter = true)
data class ItemProfileRequest(
    @Json(name = "secretKey")
    var secretKey: String?,

    @Json(name = "email")
    val email: String?,

    @Json(name = "name")
    var name: String?,

    @Json(name = "points")
    var points: Int?,

    @Json(name = "rank")
    var rank: String? = "Rank-1",

    @Json(name = "certificateCount")
    var certificateCount: Int? = 0,

    @Json(name = "device")
    var device: String?,

    @Json(name = "lastLoginTime")
    var lastLoginTime: String?
)
