/*
 * Carries the card number for the row offering delete and add buttons.
 */
package adapters

data class OrderCardsDeleteOrAddCard (
        val cardNumber: String
)
