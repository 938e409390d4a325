/*
 * Write modes keyed by wire string.
 */
package ru.pelralin.mitetix.core.schemas.enums

enum class WriteType(val identifier: String) {
    NORMAL("normal"),
    LATER("later"),
    COMMENT("comment");

    companion object {
        /**
         * Unlike the other lookups, returns null for null or unmatched input.
         */
        fun fromIdentifier(identifier: String?): WriteType? {
            if (identifier == null) return null
            return entries.firstOrNull { it.identifier == identifier }
        }
    }
}
