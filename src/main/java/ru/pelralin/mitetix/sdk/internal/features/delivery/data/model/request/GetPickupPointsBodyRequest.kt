/*
 * Holds the optional query parameters for a pickup point list request. Each one is nullable and
 * defaults to null, and GetPickupPointsBodyRequestJsonAdapter converts the object to and from
 * JSON.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class GetPickupPointsBodyRequest(
    @Json(name = "partner") val partner: String? = null,
    @Json(name = "lon") val lat: Float? = null,
    @Json(name = "lat") val lon: Float? = null,
    @Json(name = "distance") val distance: Int? = null,
    @Json(name = "limit") val limit: Float? = null,
    @Json(name = "h24") val isWorkDayAndNight: Int? = null,
    @Json(name = "regionId") val regionId: Long? = null
) : PelraLinMitetixBodyRequest {

    /**
     * Fixed value required by PelraLinMitetixBodyRequest; the generated adapter never reads or
     * writes it, so it stays out of the JSON body.
     */
    @Transient
    override val msgType: String = "app_get_pointlist"
}
