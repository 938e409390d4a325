/*
 * Holds the five nullable fields of a created-order response, each mapped to the same-named JSON
 * key; CreateOrderResponseJsonAdapter creates it empty and assigns only the keys present in the
 * JSON.
 */
package ru.pelralin.mitetix.sdk.features.order.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.features.tickets.data.response.CardAvailableServiceResponse

@JsonClass(generateAdapter = true)
internal class CreateOrderResponse {
    @Json(name = "downloadUrl")
    var downloadUrl: String? = null
    @Json(name = "id")
    var id: Int? = null
    @Json(name = "invoiceList")
    var invoiceList: List<OrderInvoiceInfoResponse?>? = null
    @Json(name = "orderTariffList")
    var orderTariffList: List<CardAvailableServiceResponse?>? = null
    @Json(name = "totalAmount")
    var totalAmount: Int? = null
}
