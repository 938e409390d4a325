/*
 * Delivery variant search request with an optional service, query text, coordinates and type.
 * Every new instance comes with a distance of 20 and a limit of 50.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json

import ru.pelralin.mitetix.core.schemas.enums.DeliveryType
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

class SearchDeliveryVariantsRequestBody : PelraLinMitetixBodyRequest {

    @Json(name = "deliveryServiceId")
    var deliveryServiceId: String? = null

    @Json(name = "query")
    var query: String? = null

    @Json(name = "distance")
    var distance: Int? = 20

    @Json(name = "type")
    var type: String? = null

    /**
     * Stores the enum's identifier string in type, overwriting any value that was set directly.
     */
    fun setDeliveryType(deliveryType: DeliveryType) {
        type = deliveryType.identifier
    }

    @Json(name = "limit")
    var limit: Float? = 50f

    @Json(name = "lon")
    var lon: Float? = null
    @Json(name = "lat")
    var lat: Float? = null

    @Transient
    override var msgType: String = "app_search_deliveryvariant"
}
