/*
 * Describes the body sent to create an order: optional organisation, contact, payment and delivery
 * fields, each null unless set. In JSON, orgName, lastName, paymentInfo and deliveryInfo travel as
 * name, surname, orderData and deliveryData.
 */
package ru.pelralin.mitetix.sdk.features.order.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

@JsonClass(generateAdapter = true)
internal class CreateOrderBodyRequest(
    @Json(name = "vatNumber") val vatNumber: String? = null,
    @Json(name = "legalEntityTypeId") val legalEntityTypeId: Int? = null,
    @Json(name = "name") val orgName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "firstname") val firstName: String? = null,
    @Json(name = "surname") val lastName: String? = null,
    @Json(name = "orderData") val paymentInfo: List<OrderPaymentInfoRequest>? = null,
    @Json(name = "deliveryData") val deliveryInfo: OrderDeliveryInfoRequest? = null,
) : PelraLinMitetixBodyRequest {
    /**
     * Fixed message type for this request; its adapter never reads or writes it, so it is not part
     * of the JSON body.
     */
    @Transient
    override val msgType: String = "app_create_order"
}
