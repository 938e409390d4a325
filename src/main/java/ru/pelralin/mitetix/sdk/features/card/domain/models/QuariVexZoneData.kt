/*
 * Describes one zone with its id, name, description, SVG and PNG images, and a color string.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.models

import java.io.Serializable

data class QuariVexZoneData(
    val id: String,
    val name: String,
    val description: String,
    val imageSvg: String,
    val imagePng: String,
    val color: String,
) : Serializable
