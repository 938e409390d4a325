package adapters

import java.io.Serializable

import app.cards.CardType
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData

/**
 * Serializable, so non-null cardType and quariVex must be serializable too.
 */
data class OrderCardItem(
    val number: String,
    var cardType: CardType?,
    var quariVex: QuariVexData?,
    var price: Int,
    var selectedPriceId: Int,
    var amount: Int
) : Serializable
