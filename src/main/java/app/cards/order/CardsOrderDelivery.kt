/*
 * Holds the delivery price of a cards order as a plain String.
 */
package app.cards.order

data class CardsOrderDelivery(
    val price: String
)
