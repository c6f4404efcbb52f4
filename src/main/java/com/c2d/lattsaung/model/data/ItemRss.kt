package com.c2d.lattsaung.model.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for RSS items.
 *
 * @property image Image of the RSS item.
 * @property link Link of the RSS item.
 * @property title Title of the RSS item.
 */
@JsonClass(generateAdapter = true)
data class ItemRss(
    @Json(name = "image")
    val image: String?,

    @Json(name = "link")
    val link: String?,

    @Json(name = "title")
    val title: String?
)
