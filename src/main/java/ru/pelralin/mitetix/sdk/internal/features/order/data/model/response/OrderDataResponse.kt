/*
 * Holds order data that Moshi decodes from JSON. Each property is bound to the JSON key of the
 * same name, and the card type arrives as a nested CardTypeResponse.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.internal.features.card.data.model.response.CardTypeResponse

/**
 * Every field is nullable and defaults to null, so absent keys stay null.
 */
@JsonClass(generateAdapter = true)
internal class OrderDataResponse(
    @Json(name = "type")
    var type: String? = null,
    @Json(name = "cardTypeId")
    var cardTypeId: Int? = null,
    @Json(name = "cardType")
    var cardType: CardTypeResponse? = null,
    @Json(name = "cardNumber")
    var cardNumber: String? = null,
    @Json(name = "tariffId")
    var tariffId: Int? = null,
    @Json(name = "currencyId")
    var currencyId: String? = null,
    @Json(name = "amount")
    var amount: Float? = null,
    @Json(name = "quantity")
    var quantity: Int? = null,
)
