/*
 * Lists partner codes by string identifier, and the lookup never returns null.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration

enum class PartnerType(val identifier: String) {
    ALL("all"),
    MKB("mkb"),
    MMO("mmo"),
    ELN("eln"),
    UNKNOWN("");

    companion object {
        /**
         * Any unmatched or null value falls back to UNKNOWN.
         */
        fun fromIdentifier(value: String?): PartnerType = values().find { it.identifier == value } ?: UNKNOWN
    }
}
