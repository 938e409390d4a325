/*
 * Lists the order statuses, each paired with the identifier string used for it.
 */
package ru.pelralin.mitetix.sdk.features.order.core.enumeration

enum class OrderStatus(
    val identifier: String,
) {
    PAID("paid"), PENDING("pending");

    companion object {
        /**
         * Returns null for a null or unmatched identifier, and matching is exact and
         * case-sensitive.
         */
        fun fromIdentifier(identifier: String?) = OrderStatus.values().find { it.identifier == identifier }
    }
}
