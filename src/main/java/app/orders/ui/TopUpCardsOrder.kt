package app.orders.ui

import app.card.CardNumber
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData

/**
 * quariVex is null until a tariff is chosen, and cards starts empty.
 */
data class TopUpCardsOrder(
    var quariVex: QuariVexData? = null,
    val cards: ArrayList<CardNumber> = arrayListOf()
)
