/*
 * Describes the body of a pickup-point list request; every field is optional and defaults to null,
 * and a generated Moshi adapter converts it to and from JSON.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
class GetPickupPointsBodyRequest(
    @Json(name = "partner")
    val partner: String? = null,
    @Json(name = "lon")
    val lat: Float? = null,
    @Json(name = "lat")
    val lon: Float? = null,
    @Json(name = "distance")
    val distance: Int? = null,
    @Json(name = "limit")
    val limit: Float? = null,
    @Json(name = "h24")
    val isWorkDayAndNight: Int? = null,
    @Json(name = "regionId")
    val regionId: Long? = null
) : PelraLinMitetixBodyRequest {
    /**
     * Transient, so the JSON adapter neither reads nor writes this constant message type.
     */
    @Transient
    override val msgType: String = "app_get_pointlist"
}
