/*
 * Notification kinds whose identifiers equal their Moshi @Json names, so JSON parsing and
 * fromIdentifier accept the same strings.
 */
package ru.pelralin.mitetix.core.schemas.enums

import com.squareup.moshi.Json

enum class NotificationType(val identifier: String) {

    @Json(name = "default")
    DEFAULT("default"),

    @Json(name = "warning")
    WARNING("warning"),

    @Json(name = "success")
    SUCCESS("success"),

    @Json(name = "available")
    AVAILABLE("available"),

    @Json(name = "maintenance")
    MAINTENANCE("maintenance");

    companion object {
        /**
         * Returns null for null or unrecognised identifiers instead of a default.
         */
        fun fromIdentifier(identifier: String?): NotificationType? = entries.firstOrNull {
            it.identifier == identifier
        }
    }
}
