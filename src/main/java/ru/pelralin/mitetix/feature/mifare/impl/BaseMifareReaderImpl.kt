/*
 * Reads one MIFARE Classic block and returns its bytes in a Result. On success it logs the full
 * block content, and on failure it logs the error.
 */
package ru.pelralin.mitetix.feature.mifare.impl

import android.nfc.tech.MifareClassic
import app.core.ViewUtils
import logging.Logger
import ru.pelralin.mitetix.feature.mifare.api.BaseMifareReader

internal class BaseMifareReaderImpl(
    private val tag: MifareClassic,
) : BaseMifareReader {

    private val className = ViewUtils.simpleClassName(this)


    /**
     * blockIndex goes to the tag unchanged; any exception the read raises, such as a lost tag or a
     * rejected index, comes back as a failed Result instead of being thrown.
     */
    override suspend fun readBlock(blockIndex: Int): Result<ByteArray> = ".readBlock".let { methodName ->
        "$className$methodName".let { logTag ->
            Logger.debug("$logTag call | blockIndex:$blockIndex")

            runCatching {
                tag.readBlock(blockIndex)
            }
            .also { result ->

                result.onSuccess { block ->
                    val blockString = block.contentToString()

                    Logger.debug("$logTag success completed read block | block:$blockString")
                }.onFailure { throwable ->

                    Logger.error("$logTag failure read block", throwable)
                }
            }
        }
    }

}
