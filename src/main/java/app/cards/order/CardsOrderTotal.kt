/*
 * Carries a cards order total as a String, with no numeric type.
 */
package app.cards.order

data class CardsOrderTotal(
    val total: String
)
