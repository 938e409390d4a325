/*
 * Tariff group constants with lowercase string identifiers; fromIdentifier matches a string
 * exactly and case-sensitively, returning null otherwise.
 */
package ru.pelralin.mitetix.sdk.features.card.core.enumeration

enum class TariffGroup(val identifier: String) {
    PURSE("purse"),
    SINGLE("single"),
    SINGLE_MCD("singlemcd"),
    TAT("tat"),
    BUS("bus");

    companion object {
        fun fromIdentifier(identifier: String?): TariffGroup? {
            return entries.find { it.identifier == identifier }
        }
    }
}
