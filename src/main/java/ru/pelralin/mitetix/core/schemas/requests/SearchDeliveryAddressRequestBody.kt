/*
 * Delivery address search request that sends only the nullable search text under "search"; msgType
 * is transient.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

class SearchDeliveryAddressRequestBody : PelraLinMitetixBodyRequest {

    @Json(name = "search")
    var search: String? = null

    @Transient
    override var msgType: String = "app_search_delivery_address"
}
