/*
 * Holds a latitude and longitude pair, with two preset instances kept in the companion object.
 */
package ru.pelralin.mitetix.core.schemas.models

data class Location(
    val latitude: Double,
    val longitude: Double
) {
    companion object {
        val DEFAULT_LOCATION = Location(55.75, 37.53)
        val EMPTY_LOCATION = Location(0.0, 0.0)
    }
}
