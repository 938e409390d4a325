/*
 * Holds one entry of an order's data as decoded from JSON, with card, tariff, currency, amount and
 * quantity fields, each optional and defaulting to null.
 */
package ru.pelralin.mitetix.sdk.features.order.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.pelralin.mitetix.sdk.features.card.data.model.response.CardTypeResponse

/**
 * generateAdapter makes Moshi use OrderDataResponseJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
class OrderDataResponse(
    @Json(name = "type") val type: String? = null,
    @Json(name = "cardTypeId") val cardTypeId: Int? = null,
    @Json(name = "cardType") val cardType: CardTypeResponse? = null,
    @Json(name = "cardNumber") val cardNumber: String? = null,
    @Json(name = "tariffId") val tariffId: Int? = null,
    @Json(name = "currencyId") val currencyId: String? = null,
    @Json(name = "amount") val amount: Float? = null,
    @Json(name = "quantity") val quantity: Int? = null,
)
