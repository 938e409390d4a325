/*
 * Holds one order's card type, card number, tariff, currency, amount and quantity as a single
 * Serializable value, where only the order type may be null.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.models

import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.card.domain.models.CardTypeData
import ru.pelralin.mitetix.sdk.features.order.core.enumeration.OrderType

data class OrderData(
    val type: OrderType?,
    val cardTypeId: Int,
    val cardType: CardTypeData,
    val cardNumber: String,
    val tariffId: Int,
    val currencyId: String,
    val amount: Float,
    val quantity: Int
) : Serializable
