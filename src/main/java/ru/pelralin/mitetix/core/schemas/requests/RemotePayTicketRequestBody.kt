/*
 * Remote payment request with a required, read-only orderTariffId. Moshi handles it through
 * RemotePayTicketRequestBodyJsonAdapter, which requires that key when reading.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
class RemotePayTicketRequestBody(
    @Json(name = "orderTariffId")
    val orderTariffId: Long,
) : PelraLinMitetixBodyRequest {

    @Transient
    override var msgType: String = "app_remotepay_ticket"
}
