/*
 * Refund request whose orderTariffId is a Long required at construction; because it is a var, it
 * can still be changed afterwards.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

class RefundPurchasedTicketRequestBody(
    @Json(name = "orderTariffId")
    var orderTariffId: Long
) : PelraLinMitetixBodyRequest {

    @Transient
    override var msgType: String = "app_cancel_ticket"
}
