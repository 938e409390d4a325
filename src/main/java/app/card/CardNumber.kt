/*
 * Holds a card number string paired with an integer id.
 */
package app.card

data class CardNumber(
    val id: Int,
    val number: String
)
