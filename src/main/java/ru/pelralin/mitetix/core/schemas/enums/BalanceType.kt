/*
 * Lookup by identifier is exact and case-sensitive; null or unknown strings yield NONE, so
 * fromIdentifier never returns null.
 */
package ru.pelralin.mitetix.core.schemas.enums

enum class BalanceType(val identifier: String) {
    NONE("none"),
    CURRENCY("currency"),
    RIDE("ride");

    companion object {
        fun fromIdentifier(identifier: String?): BalanceType {
            return entries.find { it.identifier == identifier } ?: NONE
        }
    }
}
