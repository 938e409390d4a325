/*
 * Holds the response for one order looked up by id: its amounts, status, payment details, delivery
 * data, invoices and tariff lines. The properties are mutable and nullable with a no-argument
 * constructor, so the generated adapter assigns only the keys the JSON contains.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response.DeliveryInfoResponse
import ru.pelralin.mitetix.sdk.internal.features.tickets.data.response.CardAvailableServiceResponse

@JsonClass(generateAdapter = true)
internal class GetOrderByIdResponse {
    @Json(name = "id")
    var id: Int? = null
    @Json(name = "totalAmount")
    var totalAmount: String? = null
    @Json(name = "downloadUrl")
    var downloadUrl: String? = null
    @Json(name = "orderData")
    var orderData: List<OrderDataResponse>? = null
    @Json(name = "invoiceList")
    var invoiceList: List<OrderInvoiceInfoResponse>? = null
    @Json(name = "status")
    var status: String? = null
    @Json(name = "paidAt")
    var paidAt: String? = null
    @Json(name = "paidVia")
    var paidVia: String? = null
    @Json(name = "name")
    var name: String? = null
    @Json(name = "vatNumber")
    var vatNumber: String? = null
    @Json(name = "deliveryAmount")
    var deliveryAmount: String? = null
    /**
     * Parsed as a nested object by the adapter Moshi provides for DeliveryInfoResponse.
     */
    @Json(name = "deliveryData")
    var deliveryData: DeliveryInfoResponse? = null
    @Json(name = "legalEntityTypeId")
    var legalEntityTypeId: Int? = null
    @Json(name = "orderTariffList")
    var orderTariffList: List<CardAvailableServiceResponse>? = null
}
