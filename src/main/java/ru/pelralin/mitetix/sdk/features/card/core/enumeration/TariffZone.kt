/*
 * Tariff zone constants with string identifiers that fromIdentifier matches exactly.
 */
package ru.pelralin.mitetix.sdk.features.card.core.enumeration

enum class TariffZone(val identifier: String) {
    A("a"),
    B("b"),
    BOTH("both"),
    NONE("none");

    companion object {
        /**
         * Null or unmatched input returns null, not NONE.
         */
        fun fromIdentifier(identifier: String?): TariffZone? {
            return entries.find { it.identifier == identifier }
        }
    }
}
