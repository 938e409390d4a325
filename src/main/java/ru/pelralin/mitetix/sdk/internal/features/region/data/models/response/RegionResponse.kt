/*
 * Holds one region record, with every field nullable and defaulting to null, so any key missing
 * from the JSON leaves its field null.
 */
package ru.pelralin.mitetix.sdk.internal.features.region.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegionResponse(
    @Json(name = "id")
    var id: Long? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "lat")
    var lat: Float? = null,
    @Json(name = "lon")
    var lon: Float? = null,
    @Json(name = "distance")
    var distance: Long? = null
)
