/*
 * Wraps the list of pickup points returned under the JSON key pointList; the list stays null when
 * the key is absent.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class GetPickupPointsResponse {
    @Json(name = "pointList")
    var pickupPoints: List<PickupPointResponse>? = null
}
