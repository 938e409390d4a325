/*
 * Pairs a success percentage with sector read data, as one Java-Serializable value.
 */
package ru.pelralin.mitetix.ui.main.mvp

import ru.pelralin.mitetix.feature.card.api.models.CardSectorReadData
import java.io.Serializable

data class CardDecodedSectors(
    val successPercent: Int,
    val sectors: List<CardSectorReadData>
) : Serializable
