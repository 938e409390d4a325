/*
 * Transport type constants with string identifiers, resolved from a string by exact,
 * case-sensitive comparison.
 */
package ru.pelralin.mitetix.sdk.features.card.core.enumeration

enum class TransportType(val identifier: String) {
    METRO("metro"),
    TRAM("tram"),
    BUS("bus"),
    TROLLEYBUS("trolleybus"),
    TRAIN("train");

    companion object {
        /**
         * A null argument matches no entry, so the result is null.
         */
        fun fromIdentifier(identifier: String?): TransportType? {
            return entries.find { it.identifier == identifier }
        }
    }
}
