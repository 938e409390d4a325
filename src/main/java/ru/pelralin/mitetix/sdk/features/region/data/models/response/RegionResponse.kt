/*
 * Holds one region as read from JSON: id, name, lat, lon and distance. Each field is nullable and
 * stays null when its key is absent.
 */
package ru.pelralin.mitetix.sdk.features.region.data.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegionResponse(

    @param:Json(name = "id")
    val id: Long? = null,

    @param:Json(name = "name")
    val name: String? = null,

    @param:Json(name = "lat")
    val lat: Float? = null,

    @param:Json(name = "lon")
    val lon: Float? = null,

    @param:Json(name = "distance")
    val distance: Long? = null
)
