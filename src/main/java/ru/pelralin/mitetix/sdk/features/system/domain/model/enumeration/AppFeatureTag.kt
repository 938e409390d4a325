/*
 * Lists the feature tags the app can report, each matched by its string identifier, with UNKNOWN
 * as the fallback.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.model.enumeration

enum class AppFeatureTag(val identifier: String) {
    CAN_WRITE_REMOTE("canWriteRemote"),
    SUBWAY_MAP("subwayMap"),
    WRITE_CHECK("writeCheck"),
    SUSPENDED_SALES("suspendedSales"),
    UNKNOWN(""),
    ;

    companion object {
        /**
         * Searches the entries in order, and a null or unmatched value returns UNKNOWN.
         */
        fun fromIdentifier(value: String?): AppFeatureTag {
            return entries.find { it.identifier == value } ?: UNKNOWN
        }
    }
}
