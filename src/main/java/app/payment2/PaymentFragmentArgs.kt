/*
 * Serializable argument holder for a selected tariff, an order builder and a card number, each
 * defaulting to null.
 */
package app.payment2

import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams

data class PaymentFragmentArgs(

    val selectedTariff: QuariVexData? = null,

    val order: CreateOrderParams.Builder? = null,

    val cardNumber: String? = null
) : Serializable
