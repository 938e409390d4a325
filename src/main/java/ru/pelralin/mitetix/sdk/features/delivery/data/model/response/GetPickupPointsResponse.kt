/*
 * Holds the pickup point list from the JSON key pointList in a mutable property that is null until
 * assigned.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class GetPickupPointsResponse {
  @Json(name = "pointList")
  var pickupPoints: List<PickupPointResponse>? = null
}
