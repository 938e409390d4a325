/*
 * Holds the order-creation response as mutable nullable properties with a no-argument constructor.
 * This lets the generated adapter build an empty instance and assign only the keys present in the
 * JSON.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.sdk.internal.features.tickets.data.response.CardAvailableServiceResponse

@JsonClass(generateAdapter = true)
internal class CreateOrderResponse {
    @Json(name = "id")
    var id: Int? = null
    @Json(name = "totalAmount")
    var totalAmount: Int? = null
    @Json(name = "downloadUrl")
    var downloadUrl: String? = null
    @Json(name = "invoiceList")
    var invoiceList: List<OrderInvoiceInfoResponse>? = null
    @Json(name = "orderTariffList")
    var orderTariffList: List<CardAvailableServiceResponse>? = null
}
