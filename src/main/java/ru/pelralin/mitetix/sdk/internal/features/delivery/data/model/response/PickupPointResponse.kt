/*
 * Holds one pickup point from the pointList array: a numeric Long id, descriptive text fields, two
 * Float coordinates and a partner string, each nullable and null by default.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class PickupPointResponse(
    @Json(name = "id")       var id: Long? = null,
    @Json(name = "name")     var name: String? = null,
    @Json(name = "address")  var address: String? = null,
    @Json(name = "schedule") var schedule: String? = null,
    @Json(name = "lon")      var lat: Float? = null,
    @Json(name = "lat")      var lon: Float? = null,
    @Json(name = "partner")  var partner: String? = null,
)
