/*
 * Lists the order types, each paired with the identifier string used for it.
 */
package ru.pelralin.mitetix.sdk.features.order.core.enumeration

enum class OrderType(
    val identifier: String,
) {
    NEW_CARD("newcard"), OWN_CARD("owncard");

    companion object {
        /**
         * Returns null for a null or unmatched identifier, and matching is exact and
         * case-sensitive.
         */
        fun fromIdentifier(identifier: String?) = OrderType.values().find { it.identifier == identifier }
    }
}
