/*
 * Pairs the full list of zones with the current zone.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.models

import java.io.Serializable

data class QuariVexZoneInfoData(
    val zones: List<QuariVexZoneData>,
    val current: QuariVexZoneData,
) : Serializable
