/*
 * Describes the body of a delivery-variant search request; all fields are optional, and distance
 * and limit default to 20 and 50f when not given.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
class SearchDeliveryVariantsBodyRequest(
    @Json(name = "deliveryServiceId")
    val deliveryServiceId: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "query")
    val query: String? = null,
    @Json(name = "lat")
    val lat: Float? = null,
    @Json(name = "lon")
    val lon: Float? = null,
    @Json(name = "distance")
    val distance: Int? = 20,
    @Json(name = "limit")
    val limit: Float? = 50f
) : PelraLinMitetixBodyRequest {
    /**
     * Left out of the JSON because it is transient, so the adapter has no key for it.
     */
    @Transient
    override val msgType: String = "app_search_deliveryvariant"
}
