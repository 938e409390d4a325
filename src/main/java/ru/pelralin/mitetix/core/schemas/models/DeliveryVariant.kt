/*
 * Holds one delivery variant parsed by Moshi, whose name and description DeliveryInfo joins into a
 * pickup address, and turns its coordinates into a Location.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import java.io.Serializable

data class DeliveryVariant(
        @Json(name = "id") var id: String? = null,
        @Json(name = "name") var name: String? = null,
        @Json(name = "description") var description: String? = null,
        @Json(name = "worktime") var worktime: String? = null,
        @Json(name = "type") var type: String? = null,
        @Json(name = "lon") var lat: Float? = null,
        @Json(name = "lat") var lon: Float? = null
): Serializable {

    /**
     * Missing coordinates fall back to 0.0.
     */
    fun getLocation(): Location = Location(lat?.toDouble() ?: 0.0, lon?.toDouble() ?: 0.0)
}
