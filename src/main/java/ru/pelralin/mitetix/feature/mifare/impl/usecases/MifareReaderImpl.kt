/*
 * Gives access to one MIFARE Classic tag's sector layout and wraps block reads from the injected
 * BaseMifareReader in a retry loop. getSectorBlocks asks the Android tag object for a sector's
 * first block and its block count. readBlockWithRetry makes up to maxRetries attempts, and each
 * attempt checks the connection through MifareConnectivity before it reads.
 */
package ru.pelralin.mitetix.feature.mifare.impl.usecases

import android.nfc.tech.MifareClassic
import app.core.simpleClassName
import kotlinx.coroutines.delay
import logging.Logger
import ru.pelralin.mitetix.domain.models.MifareSectorBlocks
import ru.pelralin.mitetix.feature.mifare.api.BaseMifareReader
import ru.pelralin.mitetix.feature.mifare.api.MifareConnectivity
import ru.pelralin.mitetix.feature.mifare.api.MifareReader
import ru.pelralin.mitetix.feature.mifare.api.models.ConnectWithRetryParams
import ru.pelralin.mitetix.feature.mifare.api.models.ReadBlockWithRetryParams

internal class MifareReaderImpl(
    private val tag: MifareClassic,
    private val connectivity: MifareConnectivity,
    private val reader: BaseMifareReader,
) : MifareReader {

    private val className = simpleClassName()

    override suspend fun getSectorBlocks(sectorIndex: Int): MifareSectorBlocks {
        val callFunName = ".getSectorBlocks"
        Logger.debug("$className$callFunName call | sectorIndex:$sectorIndex")
        val result = MifareSectorBlocks(
            firstBlock = tag.sectorToBlock(sectorIndex),
            blockCount = tag.getBlockCountInSector(sectorIndex),
        )
        Logger.debug("$className$callFunName blocks:$result")
        return result
    }

    override suspend fun readBlockWithRetry(params: ReadBlockWithRetryParams): Result<ByteArray> {
        val callFunName = ".invoke"
        Logger.debug("$className$callFunName call | params:$params")
        // When maxRetries is zero or less, the loop body never runs and the call goes straight to
        // the failure below.
        repeat(params.maxRetries) { attemptIndex ->
            Logger.debug("$className$callFunName | attempt:$attemptIndex")
            val isLastAttempt = attemptIndex == params.maxRetries.dec()
            // A failed connection skips the read, but the loop still waits before the next
            // attempt.
            if (connectivity.connectWithRetry(ConnectWithRetryParams(1)).not()) {
                val warnMessage = "$className$callFunName not connected to tag failure"
                Logger.warn(warnMessage)
            } else {
                val result = reader.readBlock(params.blockIndex)
                // The first successful read returns at once, so no delay follows it.
                if (result.isSuccess) return result
                val exception = result.exceptionOrNull()
                if (exception != null) {
                    Logger.debug("$className$callFunName | attempt:$attemptIndex | failure")
                }
            }
            // Waiting only between attempts means that maxRetries 3 gives attempts 0, 1 and 2 with
            // two delays and none after attempt 2.
            if (isLastAttempt.not()) delay(params.delayTime)
        }
        // Errors from individual reads are only logged, and the failure returned here carries this
        // new exception instead.
        val exception = Exception("$className$callFunName all attempts failed")
        Logger.error("$className$callFunName", exception)
        return Result.failure(exception)
    }
}
