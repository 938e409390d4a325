/*
 * Writes one MIFARE block and, if requested, reads it back to confirm the bytes match, retrying
 * with a delay between attempts. invoke clears the writeCompleted flag, then retryWithDelay calls
 * writeAndVerifyBlock once per attempt. That method writes through tryWriteBlock, sets the flag on
 * success and checks the result through tryVerifyBlock. The flag lasts across attempts, so a later
 * attempt after a good write skips writing and only reads again, while a byte mismatch clears the
 * flag so the next attempt writes again. The flag lives on the instance and is only read or
 * changed under stateMutex.
 */
package ru.pelralin.mitetix.feature.mifare.impl.usecases

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.core.ViewUtils
import logging.Logger
import ru.pelralin.mitetix.feature.mifare.api.MifareManager
import ru.pelralin.mitetix.feature.mifare.api.MifareReader
import ru.pelralin.mitetix.feature.mifare.api.MifareWriter
import ru.pelralin.mitetix.feature.mifare.api.exception.VerificationFailedException
import ru.pelralin.mitetix.feature.mifare.api.models.ReadBlockWithRetryParams
import ru.pelralin.mitetix.feature.mifare.api.models.WriteBlockUseCaseParams
import ru.pelralin.mitetix.feature.mifare.api.models.WriteBlockWithRetryParams
import ru.pelralin.mitetix.feature.mifare.api.usecases.WriteBlockWithRetryUseCase

/**
 * Drops both attempt counters, so only the block data and sector authentication reach the writer.
 */
internal fun WriteAndVerifyBlockParams.mapToTryWriteBlock() = TryWriteBlockParams(
    writeBlockData = commonParams.writeBlockData,
    authenticateSectorData = commonParams.authenticateSectorData,
)

/**
 * Inverted: when needVerificationAfterRecord is false, tryVerifyBlock returns success without
 * reading the card.
 */
internal fun WriteAndVerifyBlockParams.mapToTryVerifyBlockParams() = TryVerifyBlockParams(
    writeBlockData = commonParams.writeBlockData,
    skipVerifyBlock = !commonParams.needVerificationAfterRecord,
)

/**
 * The writer and reader are taken from the MifareManager once, when the object is constructed.
 */
class WriteBlockUseCaseImpl(mifareManager: MifareManager) : WriteBlockWithRetryUseCase {

    private val logTag: String = ViewUtils.simpleClassName(this)

    private val writer: MifareWriter = mifareManager.writer
    private val reader: MifareReader = mifareManager.reader

    private val stateMutex = Mutex()

    // True once a write has succeeded during the current invoke; while it is set, tryWriteBlock
    // returns success without writing.
    private var writeCompleted = false

    override suspend operator fun invoke(data: WriteBlockUseCaseParams): Result<Unit> {
        val tag = "$logTag.invoke"
        Logger.debug("$tag call | params:$data")

        // Reset so that a write finished by an earlier invoke does not make this call skip its own
        // write.
        setWriteCompleted(false)
        return retryWithDelay(
            maxRetries = data.maxRetries,
            delay = data.delayTime
        ) {
            writeAndVerifyBlock(
                WriteAndVerifyBlockParams(
                    commonParams = data,
                    currentAttempt = it,
                    verifyAttempt = 0
                )
            )
        }
    }

    // A write failure goes straight back to retryWithDelay. After a good write the block is
    // verified. A mismatch clears the flag and fails, so the next outer attempt writes again. Any
    // other verification error, such as a read failure, recurses with the next verifyAttempt.
    // Because the flag is still set, the recursion only reads again, for at most three reads
    // (verifyAttempt 0, 1 and 2) per outer attempt.
    private suspend fun writeAndVerifyBlock(params: WriteAndVerifyBlockParams): Result<Unit> {
        val tag = "$logTag.writeAndVerifyBlock"
        Logger.debug("$tag | params:$params")
        val thisVerifyAttempt = params.verifyAttempt
        // The return inside onFailure is a non-local return, so a failed write leaves the function
        // before any verification.
        tryWriteBlock(
            params = params.mapToTryWriteBlock()
        ).onSuccess {
            setWriteCompleted(true)
        }.onFailure {
            return Result.failure(it)
        }

        Logger.debug("$tag | write successful, verifying...")

        return tryVerifyBlock(
            params = params.mapToTryVerifyBlockParams()
        ).onSuccess {
            return Result.success(Unit)
        }.onFailure { throwable ->
            val isVerificationException = throwable is VerificationFailedException
            Logger.error(message = "$tag | verification failed | attempt:${params.verifyAttempt}", throwable = throwable)
            when {
                isVerificationException -> {
                    // Clearing the flag makes the next outer attempt write the block again, not
                    // just re-read it.
                    setWriteCompleted(false)
                    return Result.failure(throwable)
                }
                // Example: a read failure at verifyAttempt 0 recurses with 1, then with 2; a
                // failure at 2 falls through to the else branch.
                thisVerifyAttempt < 2 -> {
                    val newAttempt = thisVerifyAttempt + 1
                    return writeAndVerifyBlock(params = params.copy(verifyAttempt = newAttempt))
                }
                else -> {
                    return Result.failure(throwable)
                }
            }
        }

        return Result.failure(Exception("$tag unknown exception"))
    }

    // Skips the card when the flag shows this invoke already wrote the block; otherwise it uses
    // the writer's own retrying, authenticated write.
    private suspend fun tryWriteBlock(params: TryWriteBlockParams): Result<Unit> {
        val tag = "$logTag.tryWriteBlock"
        Logger.debug("$tag call")

        val writtenAlready = alreadyWritten()
        if (writtenAlready) {
            Logger.debug("$tag block already write, skip write block")
            return Result.success(Unit)
        }

        return writer.writeBlockWithRetry(
            WriteBlockWithRetryParams(
                block = params.writeBlockData,
                authSector = params.authenticateSectorData
            )
        )
    }

    // A read failure is passed on unchanged, while a content mismatch becomes
    // VerificationFailedException carrying the expected and actual bytes, the only error that
    // writeAndVerifyBlock answers by writing again.
    private suspend fun tryVerifyBlock(params: TryVerifyBlockParams): Result<Unit> {
        val tag = "$logTag.tryVerifyBlock"
        Logger.debug("$tag call")

        val skipVerifyBlock = params.skipVerifyBlock
        if (skipVerifyBlock) {
            Logger.debug("$tag skip verify block")
            return Result.success(Unit)
        }

        val readParam = ReadBlockWithRetryParams(blockIndex = params.writeBlockData.writeBlockIndex)
        val readData = reader.readBlockWithRetry(readParam).getOrElse { return Result.failure(it) }

        return runCatching {
            val writeData = params.writeBlockData.writeData
            // contentEquals compares the arrays element by element, not by reference.
            if (!writeData.contentEquals(readData)) throw VerificationFailedException(
                expected = writeData,
                actual = readData
            )

            Logger.debug("$tag success verify")
        }
    }

    // Helpers methods

    private suspend fun <T> retryWithDelay(
        maxRetries: Int,
        delay: Duration,
        block: suspend (Int) -> Result<T>
    ): Result<T> {
        val tag = "$logTag.retryWithDelay"

        // Runs block with attempt indices 0 until maxRetries and returns the first success. It
        // waits only between failures, never after the last one. Example: maxRetries 3 gives
        // attempts 0, 1 and 2 with at most two delays. If maxRetries is 0 or less, block never
        // runs and the generic exception is returned.
        var lastFailure: Throwable? = null
        for (attempt in 0 until maxRetries) {
            Logger.debug("$tag | attempt:$attempt")
            val isLast = (attempt == maxRetries - 1)
            val result = block(attempt)

            if (result.isSuccess) return result

            // Only the latest failure is kept; earlier errors are discarded.
            lastFailure = result.exceptionOrNull()

            if (!isLast) {
                delay(duration = delay)
            }
        }

        return Result.failure(
            lastFailure ?: Exception("$tag. All attempts failed")
        )
    }

    private suspend fun alreadyWritten(): Boolean {
        return stateMutex.withLock {
            writeCompleted
        }
    }

    private suspend fun setWriteCompleted(value: Boolean) {
        stateMutex.withLock {
            writeCompleted = value
        }
    }

    private companion object

}
