/*
 * Holds the sector write data together with the sector read data as a single argument.
 */
package ru.pelralin.mitetix.feature.card.api.models

class FilterSectorsToWriteUseCaseParams(
    val sectorsToWrite: List<CardWriteSectorData>,
    val currentCardSectors: List<CardSectorReadData>
)
