/*
 * Holds the filters for a delivery variant search request, and
 * SearchDeliveryVariantsBodyRequestJsonAdapter converts it to and from JSON. All fields are
 * nullable; distance defaults to 20 and limit to 50.0f when they are not passed.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class SearchDeliveryVariantsBodyRequest(
    @Json(name = "deliveryServiceId") val deliveryServiceId: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "query") val query: String? = null,
    @Json(name = "lat") val lat: Float? = null,
    @Json(name = "lon") val lon: Float? = null,
    @Json(name = "distance") val distance: Int? = 20,
    @Json(name = "limit") val limit: Float? = 50.0f
) : PelraLinMitetixBodyRequest {

    /**
     * Fixed value for PelraLinMitetixBodyRequest; the generated adapter leaves it out of the JSON.
     */
    @Transient
    override val msgType: String = "app_search_deliveryvariant"
}
