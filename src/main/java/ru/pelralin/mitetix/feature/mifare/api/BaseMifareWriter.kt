/*
 * Contract for writing one block, plus a check on whether an error calls for a retry.
 */
package ru.pelralin.mitetix.feature.mifare.api

import ru.pelralin.mitetix.domain.models.writeCard.WriteBlockData

interface BaseMifareWriter {

    suspend fun writeBlock(block: WriteBlockData): Result<Unit>
    fun shouldRetryWrite(error: Throwable?): Boolean
}
