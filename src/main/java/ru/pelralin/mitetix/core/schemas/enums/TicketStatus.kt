/*
 * Ticket status constants keyed by wire string.
 */
package ru.pelralin.mitetix.core.schemas.enums

enum class TicketStatus(val identifier: String) {
    EMPTY(""),
    PENDING("pending"),
    WRITTEN("written"),
    PAYBACK("payback");

    companion object {
        /**
         * Null or unknown strings fall back to EMPTY instead of failing.
         */
        fun fromIdentifier(identifier: String?): TicketStatus =
            entries.firstOrNull { it.identifier == identifier } ?: EMPTY
    }
}
