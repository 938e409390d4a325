/*
 * One region in the list, with its identifier, name, coordinates and distance.
 */
package ru.pelralin.mitetix.sdk.features.region.domain.models

import java.io.Serializable

data class RegionData(
    val id: Long,
    val name: String,
    val lat: Float,
    val lon: Float,
    val distance: Long
) : Serializable
