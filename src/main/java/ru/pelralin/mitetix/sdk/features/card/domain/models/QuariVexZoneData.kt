package ru.pelralin.mitetix.sdk.features.card.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class QuariVexZoneData(
    val id: String,
    val name: String,
    val description: String,
    val imageSvg: String,
    val imagePng: String,
    val color: String,
)
