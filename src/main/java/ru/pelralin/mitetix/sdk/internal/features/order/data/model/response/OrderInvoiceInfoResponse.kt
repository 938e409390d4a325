/*
 * Holds invoice details that Moshi decodes from JSON, with the payment link and expiration date
 * kept as plain strings.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null when its key is absent.
 */
@JsonClass(generateAdapter = true)
internal class OrderInvoiceInfoResponse(
    @Json(name = "number")
    var number: String? = null,
    @Json(name = "description")
    var description: String? = null,
    @Json(name = "amount")
    var amount: Int? = null,
    @Json(name = "paymentUrl")
    var paymentUrl: String? = null,
    @Json(name = "expirationDate")
    var expirationDate: String? = null,
)
