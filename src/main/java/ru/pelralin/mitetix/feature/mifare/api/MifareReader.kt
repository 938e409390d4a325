/*
 * Contract for getting a sector's blocks by sector index and for reading a single block with
 * retries, which returns the bytes wrapped in a Result.
 */
package ru.pelralin.mitetix.feature.mifare.api

import ru.pelralin.mitetix.domain.models.MifareSectorBlocks
import ru.pelralin.mitetix.feature.mifare.api.models.ReadBlockWithRetryParams

interface MifareReader {

    suspend fun getSectorBlocks(sectorIndex: Int): MifareSectorBlocks
    suspend fun readBlockWithRetry(params: ReadBlockWithRetryParams): Result<ByteArray>
}
