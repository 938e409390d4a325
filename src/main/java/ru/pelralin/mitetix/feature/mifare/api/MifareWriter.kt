/*
 * Contract for writing one block using retry parameters, returning a Result of Unit.
 */
package ru.pelralin.mitetix.feature.mifare.api

import ru.pelralin.mitetix.feature.mifare.api.models.WriteBlockWithRetryParams

interface MifareWriter {
    suspend fun writeBlockWithRetry(params: WriteBlockWithRetryParams): Result<Unit>
}
