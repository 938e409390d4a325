/*
 * Enumerates the feature tags a service record can carry, each tied to its wire string.
 */
package ru.pelralin.mitetix.core.schemas.enums

enum class TicketFeatureTag(val identifier: String) {
    CAN_CANCEL("canCancel"),
    CAN_WRITE("canWrite"),
    CAN_WRITE_REMOTE("canWriteRemote"),
    WRITE_TYPE_NORMAL("writeTypeNormal"),
    WRITE_TYPE_LATER("writeTypeLater"),
    WRITE_TYPE_COMMENT("writeTypeComment"),
    USED_BY_REMOTE("usedByRemote"),
    UNKNOWN("");

    companion object {
        /**
         * Linear search over entries; null or unmatched input returns UNKNOWN rather than
         * throwing.
         */
        fun fromIdentifier(identifier: String?): TicketFeatureTag =
            entries.firstOrNull { it.identifier == identifier } ?: UNKNOWN
    }
}
