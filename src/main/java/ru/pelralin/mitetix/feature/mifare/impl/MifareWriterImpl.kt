/*
 * Writes one block with bounded retries. Each attempt makes a single connection try, then
 * processWrite attempts the write and classifies the outcome as a ProcessWriteState. Success or a
 * non-retryable failure returns at once, while a retryable failure re-authenticates
 * params.authSector before the next attempt. Attempts are separated by params.delayTime.
 */
package ru.pelralin.mitetix.feature.mifare.impl

import app.core.simpleClassName
import kotlinx.coroutines.delay
import logging.Logger
import ru.pelralin.mitetix.feature.mifare.api.BaseMifareWriter
import ru.pelralin.mitetix.feature.mifare.api.MifareAuthenticator
import ru.pelralin.mitetix.feature.mifare.api.MifareConnectivity
import ru.pelralin.mitetix.feature.mifare.api.MifareWriter
import ru.pelralin.mitetix.feature.mifare.api.models.AuthWithKeysRetryParams
import ru.pelralin.mitetix.feature.mifare.api.models.ConnectWithRetryParams
import ru.pelralin.mitetix.feature.mifare.api.models.WriteBlockWithRetryParams

internal class MifareWriterImpl(
    private val connectivity: MifareConnectivity,
    private val writer: BaseMifareWriter,
    private val authenticator: MifareAuthenticator,
) : MifareWriter {

    private val className = simpleClassName()

    override suspend fun writeBlockWithRetry(params: WriteBlockWithRetryParams): Result<Unit> {
        val TAG = "$className.writeBlockWithRetry"

        Logger.info("$TAG call | params:$params")

        var retry = 0
        // With maxRetries 3, attempts run for retry 0, 1 and 2, with delays only after 0 and 1. A
        // maxRetries of zero or less skips the loop and returns the final failure without writing.
        while (retry < params.maxRetries) {

            Logger.info("$TAG | attempt:$retry")

            val isLastAttempt = (retry == params.maxRetries - 1)

            // A failed connection still uses up this attempt and waits the delay like a rewritable
            // failure.
            if (!connectivity.connectWithRetry(ConnectWithRetryParams(maxRetries = 1))) {
                Logger.warn("$TAG not connected to tag failure")
            } else {

                when (val result = processWrite(params)) {
                    is ProcessWriteState.Failure -> return Result.failure(result.error)
                    is ProcessWriteState.Success -> return Result.success(Unit)
                    is ProcessWriteState.CanTryRewrite -> {
                        Logger.info("$TAG isFailure but can try rewrite | isLastAttempt:$isLastAttempt")
                    }
                }
            }

            // No wait after the final attempt, so the failure returns without an extra delay.
            if (!isLastAttempt) {
                delay(params.delayTime)
            }

            retry++
        }

        // Reached only when every attempt ended in a connection failure or CanTryRewrite.
        val error = Exception("$TAG all attempts failed")
        Logger.error(TAG, error)
        return Result.failure(error)
    }

    private suspend fun processWrite(params: WriteBlockWithRetryParams): ProcessWriteState {
        val TAG = "$className.processWrite"

        val writeResult: Result<Unit> = writer.writeBlock(block = params.block)

        if (writeResult.isSuccess) {
            Logger.info("$TAG success write block")
            return ProcessWriteState.Success()
        }

        if (!writeResult.isFailure) {
            return ProcessWriteState.CanTryRewrite()
        }

        val writeException = writeResult.exceptionOrNull()

        // The writer decides which exceptions can be retried, so the classification is left to it.
        if (writer.shouldRetryWrite(writeException)) {
            val sector = params.authSector

            // Re-authenticate the sector so the next attempt can write again
            authenticator.authWithKeysRetry(
                params = AuthWithKeysRetryParams(
                    sector = sector,
                ),
            )

            Logger.info("$TAG failure write block, but can try rewrite")
            return ProcessWriteState.CanTryRewrite()
        } else {
            Logger.info("$TAG failure write block")

            // If the failed Result carries no exception, the message becomes the tag followed by
            // "-Unknown exception".
            val error = writeException ?: Throwable(
                buildString {
                    if (TAG.isNotEmpty()) {
                        append("$TAG -")
                    }
                    append("Unknown exception")
                },
            )
            return ProcessWriteState.Failure(error = error)
        }
    }
}
