/*
 * Holds one invoice of an order as decoded from JSON: number, description, amount, payment link
 * and expiration, each optional and null by default.
 */
package ru.pelralin.mitetix.sdk.features.order.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderInvoiceInfoResponse(
    @Json(name = "number") val number: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "amount") val amount: Int? = null,
    @Json(name = "paymentUrl") val paymentUrl: String? = null,
    @Json(name = "expirationDate") val expirationDate: String? = null,
)
