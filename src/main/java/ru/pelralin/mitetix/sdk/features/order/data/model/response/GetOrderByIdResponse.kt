/*
 * Holds the fields of an order fetched by id, mapped by @Json to the same-named keys; every field
 * is nullable and starts as null. The @JsonClass(generateAdapter = true) annotation asks Moshi's
 * code generator to create its adapter. Nested objects and lists use the response types named in
 * their declarations.
 */
package ru.pelralin.mitetix.sdk.features.order.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.features.delivery.data.model.response.DeliveryInfoResponse
import ru.pelralin.mitetix.sdk.features.tickets.data.response.CardAvailableServiceResponse

@JsonClass(generateAdapter = true)
internal class GetOrderByIdResponse {
    @Json(name = "deliveryAmount")
    var deliveryAmount: String? = null
    @Json(name = "deliveryData")
    var deliveryData: DeliveryInfoResponse? = null
    @Json(name = "downloadUrl")
    var downloadUrl: String? = null
    @Json(name = "id")
    var id: Int? = null
    @Json(name = "invoiceList")
    var invoiceList: List<OrderInvoiceInfoResponse?>? = null
    @Json(name = "legalEntityTypeId")
    var legalEntityTypeId: Int? = null
    @Json(name = "name")
    var name: String? = null
    @Json(name = "orderData")
    var orderData: List<OrderDataResponse?>? = null
    @Json(name = "orderTariffList")
    var orderTariffList: List<CardAvailableServiceResponse?>? = null
    @Json(name = "paidAt")
    var paidAt: String? = null
    @Json(name = "paidVia")
    var paidVia: String? = null
    @Json(name = "status")
    var status: String? = null
    /**
     * totalAmount and deliveryAmount are typed String here, while CreateOrderResponse declares
     * totalAmount as Int, so code that reads both responses must convert between them.
     */
    @Json(name = "totalAmount")
    var totalAmount: String? = null
    @Json(name = "vatNumber")
    var vatNumber: String? = null
}
