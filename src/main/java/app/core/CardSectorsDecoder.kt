package app.core

import android.nfc.tech.MifareClassic
import ru.pelralin.mitetix.core.schemas.enums.KeyType
import ru.pelralin.mitetix.core.schemas.models.CardSector
import ru.pelralin.mitetix.core.schemas.models.CardSectorRead
import ru.pelralin.mitetix.feature.card.api.models.CardSectorReadData
import ru.pelralin.mitetix.feature.card.impl.mapToDomain
import ru.pelralin.mitetix.feature.mifare.api.models.AuthWithKeysRetryParams
import ru.pelralin.mitetix.feature.mifare.api.models.AuthenticateSectorData
import ru.pelralin.mitetix.feature.mifare.impl.MifareManagerImpl
import ru.pelralin.mitetix.feature.mifare.impl.usecases.ReadBlocksAccessConditionsUseCaseImpl
import ru.pelralin.mitetix.ui.main.mvp.CardDecodedSectors

/**
 * Reads the sectors that cl_read named, each with the first of its keys that authenticates, and
 * tells which share of them was read.
 */
object CardSectorsDecoder {

    suspend fun readCardSectors(cardSectors: List<CardSector>, classic: MifareClassic): CardDecodedSectors {
        val manager = MifareManagerImpl(classic)
        val accessConditionsUseCase = ReadBlocksAccessConditionsUseCaseImpl()
        val sectors = ArrayList<CardSectorReadData>()
        for (cardSector in cardSectors) {
            val sectorNumber = cardSector.number?.toInt() ?: continue
            val keys = cardSector.keys.orEmpty()
            for ((index, key) in keys.withIndex()) {
                val authParams = AuthWithKeysRetryParams(
                    AuthenticateSectorData(
                        sectorNumber,
                        key.value.orEmpty().hexToByteArray(),
                        KeyType.fromValue(key.type.orEmpty())
                    )
                )
                val sectorRead = authSector(
                    manager,
                    authParams,
                    CardSectorRead(cardSector.number, key.keyId, ArrayList()),
                    manager.reader,
                    sectorNumber,
                    accessConditionsUseCase,
                    manager.connectivity,
                    index == keys.lastIndex,
                    key
                )
                // A sector whose blocks came back null failed with this key; the next key is tried.
                if (sectorRead.blocks != null) {
                    sectors.add(sectorRead.mapToDomain())
                    break
                }
            }
        }
        val successPercent = if (cardSectors.isEmpty()) 0 else sectors.size * 100 / cardSectors.size
        return CardDecodedSectors(successPercent, sectors)
    }
}
