package app.cards

import adapters.OrderCardItem
import java.io.Serializable

/**
 * Arguments of the card type dialog: the order item it was opened for and the types to choose from.
 */
data class CardTypeData2(
    val orderCardItem: OrderCardItem,
    val types: List<CardType>
) : Serializable
