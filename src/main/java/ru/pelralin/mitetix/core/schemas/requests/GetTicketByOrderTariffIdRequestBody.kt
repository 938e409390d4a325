/*
 * Ticket lookup request that sends a nullable orderTariffId string and leaves the transient
 * msgType out of the JSON.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

class GetTicketByOrderTariffIdRequestBody : PelraLinMitetixBodyRequest {

    @Json(name = "orderTariffId")
    var orderTariffId: String? = null

    @Transient
    override var msgType: String = "app_get_ticket"
}
