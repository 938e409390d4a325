/*
 * Serializable latitude and longitude pair, with a fixed default coordinate in the companion.
 */
package ru.pelralin.mitetix.sdk.features.core.domain.model

import java.io.Serializable

data class LocationData(
    val lat: Float,
    val lon: Float
) : Serializable {
    companion object {
        val DEFAULT_LOCATION: LocationData =
            LocationData(55.750000f, 37.530000f)
    }
}
