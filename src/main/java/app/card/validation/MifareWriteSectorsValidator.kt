/*
 * Checks each planned MIFARE sector write in three steps, and the first failing check ends the run
 * with Result.failure. First, every block payload must be 16 bytes. Next, the sector must
 * authenticate with the keys mapped from its CardWriteSectorData. Last, the access conditions
 * decoded from the sector's trailer block must allow writing with the chosen write key type. The
 * trailer is read only after authentication, because a MIFARE Classic sector must be authenticated
 * before its blocks can be read. Success means every sector passed all three checks; an empty
 * writeSectors list passes at once.
 */
package app.card.validation

import app.coroutines.SuspendTask
import logging.Logger
import app.util.toWriteBlocks
import ru.pelralin.mitetix.core.schemas.enums.KeyType
import ru.pelralin.mitetix.feature.card.api.models.CardWriteSectorData
import ru.pelralin.mitetix.feature.card.impl.mapToWriteAuthenticateSectorData
import ru.pelralin.mitetix.feature.mifare.api.MifareManager
import ru.pelralin.mitetix.feature.mifare.api.models.AuthWithKeysRetryParams
import ru.pelralin.mitetix.feature.mifare.api.models.ReadBlockWithRetryParams
import ru.pelralin.mitetix.feature.mifare.api.models.ReadBlocksAccessConditionsUseCaseParams
import ru.pelralin.mitetix.feature.mifare.api.usecases.ReadBlocksAccessConditionsUseCase

class MifareWriteSectorsValidator(
    private val mifareManager: MifareManager,
    private val usecase: ReadBlocksAccessConditionsUseCase,
    private val writeSectors: List<CardWriteSectorData>,
) : SuspendTask {
    /**
     * Built once, on first use, from the runtime class's string form, and used as the prefix of
     * every log line here.
     */
    private val logTag: String by lazy { "${this::class}" }

    override suspend fun invoke(): Result<Unit> {
        val tag = "$logTag.validate"
        Logger.debug("$tag call | writeSectors:$writeSectors")
        for (writeSector in writeSectors) {
            Logger.debug("$tag | writeSector:$writeSector")
            val sectorNumber = writeSector.number
            val writeKeyType = writeSector.writeKeyType
            // Only the sector's first block index is taken here; toWriteBlocks combines it with
            // the sector's declared blocks.
            val firstBlock = mifareManager.reader.getSectorBlocks(sectorNumber).firstBlock
            val writeBlocks = toWriteBlocks(firstBlock, writeSector.blocks)
            Logger.debug("$tag | firstBlock:$firstBlock | writeBlocks:$writeBlocks")

            if (writeBlocks.isNotEmpty()) {
                // forEach is inline, so the return inside it leaves invoke itself. A 15- or
                // 32-byte payload in any block therefore rejects the whole list before any
                // authentication is tried.
                writeBlocks.forEach { writeBlock ->
                    if (writeBlock.writeData.size != 16) {
                        val error = Exception("Validation write data block length failed")
                        Logger.error("$tag failed | block size must be length:16", error)
                        return Result.failure(error)
                    }
                }
            }

            // The mapped data is used both for authentication and, through its sectorIndex, for
            // the trailer lookup below, so both act on the same sector.
            val mifareWriteAuthenticateSectorData = writeSector.mapToWriteAuthenticateSectorData()
            val authenticated = mifareManager.authenticator.authWithKeysRetry(
                params = AuthWithKeysRetryParams(
                    sector = mifareWriteAuthenticateSectorData
                )
            )
            if (!authenticated) {
                val error = Exception("Validate authenticate sectorNumber:$sectorNumber failed")
                Logger.error("$tag failed", error)
                return Result.failure(error)
            }

            val sectorData = mifareManager.reader.getSectorBlocks(mifareWriteAuthenticateSectorData.sectorIndex)
            // getOrNull turns any read failure into null, so the original read error is replaced
            // by the generic trailer failure below.
            val trailerBlock = mifareManager.reader.readBlockWithRetry(
                params = ReadBlockWithRetryParams(blockIndex = sectorData.trailerBlock)
            ).getOrNull()
            if (trailerBlock == null) {
                val error = Exception("Validation trailer block failed")
                Logger.error("$tag failed | trailer block is null", error)
                return Result.failure(error)
            }
            val blocksAccessConditionsInfoResult = usecase(
                ReadBlocksAccessConditionsUseCaseParams(
                    sectorIndex = mifareWriteAuthenticateSectorData.sectorIndex,
                    blockArray = trailerBlock
                ))
            // Keeps only the decoded entries and drops nulls. For example, [null, null] becomes
            // empty and fails, while [null, x] passes with only x checked.
            val emptyBlocksAccessConditionsInfo = blocksAccessConditionsInfoResult.filterNotNull()
            if (emptyBlocksAccessConditionsInfo.isEmpty() || blocksAccessConditionsInfoResult.isEmpty()) {
                val error = Exception("Validate empty blocks access info failed")
                Logger.error("$tag failed", error)
                return Result.failure(error)
            }

            emptyBlocksAccessConditionsInfo.forEach { blockData ->
                Logger.debug("$tag | blockData:$blockData | writeKeyType:$writeKeyType")
                // Every decoded block the use case returns for the sector must allow the write,
                // not only the blocks in writeBlocks; KEY_UNKNOWN never passes.
                val validWriteBlockAccess = when (writeKeyType) {
                    KeyType.KEY_A -> blockData.canWriteKeyTypeA
                    KeyType.KEY_B -> blockData.canWriteKeyTypeB
                    KeyType.KEY_UNKNOWN -> false
                }
                if (!validWriteBlockAccess) {
                    val error = Exception("Validate access write for block ${blockData.blockIndex} with writeKeyType:$writeKeyType failed")
                    Logger.error("$tag failed", error)
                    return Result.failure(error)
                }
            }
        }
        return Result.success(Unit)
    }
}
