/*
 * Writes one MIFARE Classic block from WriteBlockData and sorts write errors into retryable or
 * not. A caller can combine the Result from writeBlock with the answer from shouldRetryWrite to
 * decide whether to try again.
 */
package ru.pelralin.mitetix.feature.mifare.impl

import android.nfc.TagLostException
import android.nfc.tech.MifareClassic
import app.core.ViewUtils
import logging.Logger
import ru.pelralin.mitetix.domain.models.writeCard.WriteBlockData
import ru.pelralin.mitetix.feature.mifare.api.BaseMifareWriter
import java.io.IOException

class BaseMifareWriterImpl(
    private val tag: MifareClassic,
) : BaseMifareWriter {

    private val className = ViewUtils.simpleClassName(this)


    /**
     * A null error or any other exception type gives false, so only tag-lost, I/O and
     * illegal-state errors count as retryable.
     */
    override fun shouldRetryWrite(error: Throwable?): Boolean {
        ".shouldRetryWrite".let { methodName ->
            "$className$methodName".let { logTag ->
                Logger.debug("$logTag call | error:$error")

                return when (error) {
                    is TagLostException -> true
                    is IOException -> true
                    is IllegalStateException -> true
                    else -> false
                }
            }
        }
    }

    override suspend fun writeBlock(block: WriteBlockData): Result<Unit> = ".writeBlock".let { methodName ->
        "$className$methodName".let { logTag ->
            Logger.debug("$logTag call | block:$block")

            // Index and data go to the tag unchanged, with no check here; any exception the tag
            // raises is caught into a failed Result, and success carries Unit.
            runCatching {
                tag.writeBlock(
                    block.writeBlockIndex,
                    block.writeData
                )
            }

            .also { result ->

                result.onSuccess {
                    Logger.debug("$logTag success completed write | block:$block")

                }.onFailure { throwable ->

                    Logger.error(logTag, throwable)
                }
            }
        }
    }

}
