/*
 * Describes the body of an order-creation request: organisation and contact fields, a list of
 * payment lines and one delivery block, each nullable and defaulting to null so callers pass only
 * what they have.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.model.request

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
    @Json(name = "deliveryData") val deliveryInfo: OrderDeliveryInfoRequest? = null
): PelraLinMitetixBodyRequest {

    /**
     * Fixed message type for PelraLinMitetixBodyRequest; the adapter's toJson never writes it into
     * the body.
     */
    @Transient
    override val msgType: String = "app_create_order"
}
