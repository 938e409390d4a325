/*
 * Builds the payment part of an order through a chained Builder into a Serializable value with a
 * private constructor. build() always sets the currency to "RUB". The tariff passed to tariff()
 * supplies tariffId and is also what amount() uses to compute the price, so tariff() must be
 * called before amount().
 */
package ru.pelralin.mitetix.sdk.features.order.domain.models

import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.card.domain.models.CardTypeData
import ru.pelralin.mitetix.sdk.features.order.core.enumeration.OrderType

class OrderPaymentInfoParams private constructor(
    val type: OrderType?,
    val cardNumber: String?,
    val cardTypeId: Int?,
    val tariffId: Int,
    val currencyId: String,
    val amount: Float?,
    val quantity: Int
) : Serializable {

    class Builder : Serializable {
        private var type: OrderType? = null
        private var cardNumber: String? = null
        private var cardTypeId: Int? = null
        private var tariffId: Int = 0
        private var amount: Float? = null
        /**
         * Used only by amount() and never copied into the built object.
         */
        private var quariVex: QuariVexData? = null

        private var quantity: Int = 1

        fun type(value: OrderType) = apply { this.type = value }

        fun cardNumber(value: String) = apply { this.cardNumber = value }

        /**
         * Parses the card type's id. For example, "7" becomes 7, while a non-numeric id or a null
         * card type sets the id to null and clears any earlier value.
         */
        fun cardType(value: CardTypeData?) = apply { this.cardTypeId = value?.id?.toIntOrNull() }

        fun tariff(value: QuariVexData?) =
            apply {
                // A null tariff is ignored, and the previously set tariff and tariffId are kept.
                if (value != null) {
                    this.quariVex = value
                    // A non-numeric id gives 0, the same as the default.
                    this.tariffId = value.id.toIntOrNull() ?: 0
                }
            }

        /**
         * Stores the tariff's getAmountByTariff result for value. If no tariff has been set yet,
         * amount becomes null.
         */
        fun amount(value: Int) = apply { this.amount = quariVex?.getAmountByTariff(value) }

        fun quantity(value: Int) = apply { this.quantity = value }

        fun build() = OrderPaymentInfoParams(
            type = type,
            cardNumber = cardNumber,
            cardTypeId = cardTypeId,
            tariffId = tariffId,
            currencyId = "RUB",
            amount = amount,
            quantity = quantity
        )
    }
}
