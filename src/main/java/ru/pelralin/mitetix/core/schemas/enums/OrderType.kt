/*
 * Order kinds by identifier; fromIdentifier returns null for anything but "newcard" or "owncard".
 */
package ru.pelralin.mitetix.core.schemas.enums

enum class OrderType(val identifier: String) {

    NEW_CARD("newcard"),
    OWN_CARD("owncard");

    companion object {
        fun fromIdentifier(identifier: String?): OrderType? = entries.firstOrNull {
            it.identifier == identifier
        }
    }
}
