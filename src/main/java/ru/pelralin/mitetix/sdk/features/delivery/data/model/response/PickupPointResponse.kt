/*
 * Holds one pickup point decoded from JSON: a Long id, text fields and two floats, all nullable
 * with null defaults. lat is read from the key lon, and lon from the key lat.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class PickupPointResponse(
  @Json(name = "id") val id: Long? = null,
  @Json(name = "name") val name: String? = null,
  @Json(name = "address") val address: String? = null,
  @Json(name = "schedule") val schedule: String? = null,
  @Json(name = "lon") val lat: Float? = null,
  @Json(name = "lat") val lon: Float? = null,
  @Json(name = "partner") val partner: String? = null
)
