package app.cards

import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.card.domain.models.CardTypeData

/**
 * One row of the card type dialog: the server's card type with its name, price and whether it is
 * the type of the order item the dialog was opened for.
 */
data class CardType(
    val id: String,
    val name: String,
    val price: String,
    val isSelected: Boolean,
    val cardType: CardTypeData
) : Serializable
