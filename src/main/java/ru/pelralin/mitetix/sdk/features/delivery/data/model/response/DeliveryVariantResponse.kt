/*
 * Holds one delivery variant decoded from JSON, with every field nullable and defaulting to null;
 * the property lat is filled from the key lon, and lon from the key lat.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DeliveryVariantResponse(
  @Json(name = "id") val id: String? = null,
  @Json(name = "name") val name: String? = null,
  @Json(name = "description") val description: String? = null,
  @Json(name = "worktime") val worktime: String? = null,
  @Json(name = "type") val type: String? = null,
  @Json(name = "lon") val lat: Float? = null,
  @Json(name = "lat") val lon: Float? = null
)
