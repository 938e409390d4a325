/*
 * Lists delivery modes, each carrying the same string that Moshi uses as its JSON name.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration

import com.squareup.moshi.Json

enum class DeliveryType(val identifier: String) {
    @Json(name = "none")
    NONE("none"),
    @Json(name = "pickup")
    PICKUP("pickup"),
    @Json(name = "courier")
    COURIER("courier");

    companion object {
        /**
         * Returns null, not a fallback, when no identifier matches or the argument is null.
         */
        fun fromIdentifier(identifier: String?) = values().firstOrNull { it.identifier == identifier }
    }
}
