/*
 * Checks the write sector list taken from the server response before it is used. The list must not
 * be empty. Each sector needs a number other than -1, known write and read key types, non-empty
 * key values and key bytes, and at least one block with a number other than -1 and non-empty data.
 * Any failing sector produces one generic failure that does not name the sector or field.
 */
package app.card.validation

import app.coroutines.SuspendTask
import logging.Logger
import ru.pelralin.mitetix.core.schemas.enums.KeyType
import ru.pelralin.mitetix.feature.card.api.models.CardWriteSectorData

internal class WriteSectorsResponseValidator(
    private val writeSectors: List<CardWriteSectorData>
) : SuspendTask {
    private val logTag: String by lazy { "${this::class}" }

    override suspend fun invoke(): Result<Unit> {
        Logger.debug("$logTag.validate call | writeSectors:$writeSectors")

        // all stops at the first bad sector. any needs just one good block, so other blocks in the
        // same sector may still have -1 or empty data.
        val isValid = writeSectors.isNotEmpty() && writeSectors.all { writeSector ->
            writeSector.number != -1 &&
                    writeSector.writeKeyType != KeyType.KEY_UNKNOWN &&
                    writeSector.writeKeyValue.isNotEmpty() &&
                    writeSector.writeKeyValueBytes.isNotEmpty() &&
                    writeSector.readKeyType != KeyType.KEY_UNKNOWN &&
                    writeSector.readKeyValue.isNotEmpty() &&
                    writeSector.readKeyValueBytes.isNotEmpty() &&
                    writeSector.blocks.isNotEmpty() &&
                    writeSector.blocks.any { writeBlock ->
                        writeBlock.number != -1 &&
                                writeBlock.data.isNotEmpty()
                    }

        }
        Logger.debug("$logTag.validate | isValid:$isValid")
        if (!isValid) {
            val error = Exception("Validation of the server response write sectors response failed")
            Logger.error("$logTag.validate failed", error)
            return Result.failure(error)
        }
        return Result.success(Unit)
    }
}
