/*
 * Cuts a write plan down to the blocks whose data differs from what the card already holds. invoke
 * passes each requested sector to filterSectorBlocks. That method finds the card's current sector
 * with the same number and copies the requested sector, keeping only the blocks that changed.
 * Sector order and count are kept, so an output sector can end up with an empty block list.
 */
package ru.pelralin.mitetix.feature.card.impl

import app.core.appendSeparator
import app.core.simpleClassName
import logging.Logger

import ru.pelralin.mitetix.feature.card.api.models.CardBlockData
import ru.pelralin.mitetix.feature.card.api.models.CardSectorReadData
import ru.pelralin.mitetix.feature.card.api.models.CardWriteSectorData
import ru.pelralin.mitetix.feature.card.api.models.FilterSectorsToWriteUseCaseParams
import ru.pelralin.mitetix.feature.card.api.usecase.FilterSectorsToWriteUseCase

internal class FilterSectorsToWriteUseCaseImpl : FilterSectorsToWriteUseCase {

    private val className = this.simpleClassName()

    /**
     * The interface does not declare this method, so it can be called only through this class
     * type. It returns exactly one output sector for each input sector, including repeated ones.
     */
    fun invoke(params: FilterSectorsToWriteUseCaseParams): List<CardWriteSectorData> {
        val functionName = "$className.invoke"
        Logger.debug("$functionName call")

        val filteredSectors = params.sectorsToWrite.map { sectorToWrite ->
            filterSectorBlocks(
                sectorToWrite = sectorToWrite,
                currentCardSectors = params.currentCardSectors,
            )
        }

        return filteredSectors
    }

    private fun filterSectorBlocks(
        sectorToWrite: CardWriteSectorData,
        currentCardSectors: List<CardSectorReadData>,
    ): CardWriteSectorData {
        // These current blocks are what filterBlocksToWrite compares each requested block against.
        val currentSectorBlocks = findCurrentSectorBlocks(
            sectorNumber = sectorToWrite.number,
            cardSectors = currentCardSectors
        )

        return sectorToWrite.copy(
            blocks = filterBlocksToWrite(
                sectorNumber = sectorToWrite.number,
                blocksToWrite = sectorToWrite.blocks,
                currentBlocks = currentSectorBlocks,
            )
        )
    }

    private fun findCurrentSectorBlocks(
        sectorNumber: Int,
        cardSectors: List<CardSectorReadData>,
    ): List<CardBlockData> {
        // If sector numbers repeat, the first match wins. A sector that is not on the card gives
        // an empty list.
        return cardSectors.find { it.number == sectorNumber }?.blocks.orEmpty()
    }

    // Drops blocks whose data already matches the card's current content
    private fun filterBlocksToWrite(
        sectorNumber: Int,
        blocksToWrite: List<CardBlockData>,
        currentBlocks: List<CardBlockData>,
    ): List<CardBlockData> {
        val functionName = "$className.filterBlocksToWrite"

        return blocksToWrite.filterNot { blockToWrite ->
            val blockIsEqual = currentBlocks
                .find { it.number == blockToWrite.number }
                ?.data == blockToWrite.data

            // Only dropped blocks are logged, together with the sector number and the whole block.
            if (blockIsEqual) {
                Logger.debug(
                    buildString {
                        append(functionName)
                        appendSeparator()
                        append("removed block for record")
                        appendSeparator()
                        append("sectorNumber:$sectorNumber")
                        appendSeparator()
                        append("block:$blockToWrite")
                    }
                )
            }

            // Returning true makes filterNot drop the block, so unmatched or changed blocks are
            // kept.
            blockIsEqual
        }
    }
}
