/*
 * Reads one MIFARE sector after authenticating it, turning each readable 16-byte block into a
 * Base64 CardBlock that is appended to the caller's CardSectorRead, and returns that same object.
 * authSector first calls the manager's authenticator with authParams. Only on success does it ask
 * the reader for the sector's block indexes and read each one with retry, and it also passes the
 * trailer block's raw bytes to the access-conditions use case. A failure of the whole sector is
 * reported by setting sectorRead.blocks to null, while a single unreadable or wrongly sized block
 * is logged and skipped. buildSectorParams supplies the sector, key and block-index map that the
 * log lines carry.
 */
package app.core

import android.util.Base64
import logging.Logger
import ru.pelralin.mitetix.core.schemas.models.CardBlock
import ru.pelralin.mitetix.core.schemas.models.CardKey
import ru.pelralin.mitetix.core.schemas.models.CardSectorRead
import ru.pelralin.mitetix.feature.mifare.api.MifareConnectivity
import ru.pelralin.mitetix.feature.mifare.api.MifareReader
import ru.pelralin.mitetix.feature.mifare.api.models.AuthWithKeysRetryParams
import ru.pelralin.mitetix.feature.mifare.api.models.ReadBlockWithRetryParams
import ru.pelralin.mitetix.feature.mifare.api.models.ReadBlocksAccessConditionsUseCaseParams
import ru.pelralin.mitetix.feature.mifare.impl.MifareManagerImpl
import ru.pelralin.mitetix.feature.mifare.impl.usecases.ReadBlocksAccessConditionsUseCaseImpl
import ru.pelralin.mitetix.sdk.core.utils.PelraLinMitetixNfcHelper

/**
 * sectorRead is changed in place and also returned. key and isLastAuthKey only feed log text;
 * authentication itself uses authParams alone.
 */
suspend fun authSector(
    manager: MifareManagerImpl,
    authParams: AuthWithKeysRetryParams,
    sectorRead: CardSectorRead,
    reader: MifareReader,
    sectorNumber: Int,
    accessConditionsUseCase: ReadBlocksAccessConditionsUseCaseImpl,
    connectivity: MifareConnectivity,
    isLastAuthKey: Boolean,
    key: CardKey
): CardSectorRead {
    // When authentication fails, the block loop never runs and control falls through to the final
    // return with blocks already nulled.
    if (!manager.authenticator.authWithKeysRetry(authParams)) {
        Logger.error(
            buildString {
                append("CardReadHelper.authSector | authenticate failure")
                appendSeparator()
                appendSeparator()
                append("Tag connected:${connectivity.isConnected()}")
                appendSeparator()
                append("isLastAuthKey:$isLastAuthKey")
                appendSeparator()
                append("debugParams:" + buildSectorParams(sectorNumber, key))
            },
            Exception("CardReadHelper.authSector failure auth with keys")
        )
        // Setting blocks to null is how each whole-sector failure path here reports itself: auth
        // failure, empty encoding, blank data and a bad block number.
        sectorRead.blocks = null
    } else {
        val sectorBlocks = reader.getSectorBlocks(sectorNumber)
        // Sequential block number, advanced for every block index, including unreadable ones
        var blockIndex: Long = 0L
        // i is the reader's block index, which is the index that gets read and logged, while
        // block.number comes from blockIndex, which restarts at 0 on each call. If allBlocks()
        // yielded 8, 9, 10 and 11, the blocks would be numbered 0 to 3.
        for (i in sectorBlocks.allBlocks()) {
            val block = CardBlock()
            val blockNumber = blockIndex
            block.number = blockNumber
            blockIndex = blockIndex + 1L
            Logger.debug(
                buildString {
                    append("CardReadHelper.authSector start readBlock")
                    appendSeparator()
                    append("debugParams:" + buildSectorParams(sectorNumber, key, i))
                }
            )
            var blockBytes =
                reader.readBlockWithRetry(ReadBlockWithRetryParams(i)).getOrNull()
            when {
                // A null read is only logged. The loop goes on, this block is not added and blocks
                // is not nulled, so the sector can come back with fewer blocks than allBlocks()
                // yielded.
                blockBytes == null -> Logger.error(
                    buildString {
                        append("CardReadHelper.authSector error reading block")
                        appendSeparator()
                        append("Tag connected:${connectivity.isConnected()}")
                        appendSeparator()
                        append("isLastAuthKey:$isLastAuthKey")
                        appendSeparator()
                        append(
                            "debugParams:" + buildSectorParams(
                                sectorNumber, key, i
                            )
                        )
                    },
                    Throwable("CardReadHelper.authSector error reading block")
                )

                else -> {
                    Logger.debug("CardReadHelper.authSector blockBytesToHex:${PelraLinMitetixNfcHelper.toHexString(blockBytes)}")
                    // The access-conditions use case receives the bytes exactly as read, before
                    // the 16-byte trim below, so it sees an oversized trailer untrimmed.
                    if (i == sectorBlocks.trailerBlock) {
                        accessConditionsUseCase.invoke(
                            ReadBlocksAccessConditionsUseCaseParams(sectorNumber, blockBytes)
                        )
                    }
                    // Oversized reads are cut down to the 16-byte block size
                    if (blockBytes.size > 16) {
                        // After the trim the size is exactly 16, so the block goes on to encoding,
                        // and the logged blockBytes size reads 16 rather than the original length.
                        blockBytes = blockBytes.take(16).toByteArray()
                        Logger.error(
                            buildString {
                                append("CardReadHelper.authSector error read card block invalid")
                                appendSeparator()
                                append("blockBytes:" + blockBytes.size)
                            },
                            Throwable(
                                "Error card block invalid" + buildString {
                                    appendSeparator()
                                    append("debugParams:" + mapOf("param_sector" to sectorNumber, "param_key_id" to key.keyId, "param_key_type" to key.type, "param_block_index" to i, "param_block_size" to blockBytes.size))
                                })
                        )
                    }
                    // Blocks shorter than 16 bytes take the else branch further down, which logs
                    // them and skips them without aborting the sector.
                    if (blockBytes.size == 16) {
                        // With NO_WRAP, 16 bytes encode to 24 characters with no line break: five
                        // full 3-byte groups plus one leftover byte give six 4-character groups.
                        // An encoding exception is logged and replaced by an empty string, which
                        // triggers ifEmpty.
                        block.data = runCatching { Base64.encodeToString(blockBytes, Base64.NO_WRAP) }
                            .onFailure { Logger.error("ByteArrayExt.encodeToString failure", it) }
                            .getOrDefault("")
                            .ifEmpty {
                                Logger.error(
                                    buildString {
                                        append("CardReadHelper.authSector error encodeToString blockBytes")
                                        appendSeparator()
                                        append("Tag connected:${connectivity.isConnected()}")
                                        appendSeparator()
                                        append("isLastAuthKey:$isLastAuthKey")
                                        appendSeparator()
                                        append(
                                            "debugParams:" + mapOf("param_sector" to sectorNumber, "param_key_id" to key.keyId, "param_key_type" to key.type, "param_block_index" to i, "param_block_size" to blockBytes.size)
                                        )
                                    },
                                    Exception("Card block is empty after encode to string")
                                )
                                sectorRead.blocks = null
                                // ifEmpty is inline, so this return exits authSector itself rather
                                // than just the lambda, and the blocks already collected are
                                // dropped with the nulled list.
                                return sectorRead
                            }
                        Logger.debug("CardReadHelper.authSector success encode block bytes | cardBlockData:${block.data}")
                        // A blank result also aborts the whole sector, in the same way as an empty
                        // encoding.
                        if (block.data.isNullOrBlank()) {
                            Logger.error(
                                buildString {
                                    append("CardReadHelper.authSector card block data is empty")
                                    appendSeparator()
                                    append("isLastAuthKey:$isLastAuthKey")
                                },
                                Exception(
                                    "Error card block data is empty debugParams:" + mapOf("param_sector" to sectorNumber, "param_key_id" to key.keyId, "param_key_type" to key.type, "param_block_index" to i, "param_block_size" to blockBytes.size)
                                )
                            )
                            sectorRead.blocks = null
                            return sectorRead
                        }
                        // The as? cast means the block is appended only while blocks currently
                        // holds an ArrayList. If it holds null or another list type, the add is
                        // silently skipped and the loop continues.
                        if (block.number != null && block.number!! >= 0L) {
                            (sectorRead.blocks as? ArrayList<CardBlock>)?.add(block)
                        } else {
                            Logger.error(
                                buildString {
                                    append("CardReadHelper.authSector invalid card block number")
                                    appendSeparator()
                                    append("isLastAuthKey:$isLastAuthKey")
                                },
                                Exception(
                                    "Error invalid card block number:" + block.number + buildString {
                                        appendSeparator()
                                        append("debugParams:" + mapOf("param_sector" to sectorNumber, "param_key_id" to key.keyId, "param_key_type" to key.type, "param_block_index" to i, "param_block_size" to blockBytes.size))
                                    })
                            )
                            sectorRead.blocks = null
                            return sectorRead
                        }
                    } else {
                        // A wrong-sized block is only logged here. Unlike the encoding and
                        // numbering failures, it does not null blocks or stop the loop.
                        Logger.error(
                            buildString {
                                append("CardReadHelper.authSector error read card block invalid")
                                appendSeparator()
                                append("Tag connected:${connectivity.isConnected()}")
                                appendSeparator()
                                append("isLastAuthKey:$isLastAuthKey")
                            },
                            Exception(
                                "Error card block invalid" + buildString {
                                    appendSeparator()
                                    append("debugParams:" + mapOf("param_sector" to sectorNumber, "param_key_id" to key.keyId, "param_key_type" to key.type, "param_block_index" to i, "param_block_size" to blockBytes.size))
                                })
                        )
                    }
                }
            }
        }
    }
    // Reached after the loop finishes or after an auth failure. On success, blocks holds only the
    // 16-byte blocks that encoded to non-blank text, in read order.
    return sectorRead
}

/**
 * The sector, key and (when given) block index, as the debug parameters of the log lines above.
 */
private fun buildSectorParams(sectorNumber: Int, key: CardKey, blockIndex: Int? = null): Map<String, Any?> {
    // The block index is added only when one is passed, so the auth-failure log carries three
    // entries and the per-block logs carry four.
    val params = mutableMapOf<String, Any?>("param_sector" to sectorNumber, "param_key_id" to key.keyId, "param_key_type" to key.type)
    if (blockIndex != null) params["param_block_index"] = blockIndex
    return params
}
