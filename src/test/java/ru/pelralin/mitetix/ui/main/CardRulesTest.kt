package ru.pelralin.mitetix.ui.main

import android.nfc.tech.MifareClassic
import app.card.validation.MifareWriteSectorsValidator
import app.card.validation.WriteSectorsResponseValidator
import app.core.CardSectorsDecoder
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.pelralin.mitetix.core.schemas.enums.KeyType
import ru.pelralin.mitetix.core.schemas.models.CardKey
import ru.pelralin.mitetix.core.schemas.models.CardSector
import ru.pelralin.mitetix.feature.card.api.models.CardBlockData
import ru.pelralin.mitetix.feature.card.api.models.CardSectorReadData
import ru.pelralin.mitetix.feature.card.api.models.CardWriteSectorData
import ru.pelralin.mitetix.feature.card.api.models.FilterSectorsToWriteUseCaseParams
import ru.pelralin.mitetix.feature.card.impl.FilterSectorsToWriteUseCaseImpl
import ru.pelralin.mitetix.feature.mifare.api.models.ReadBlocksAccessConditionsUseCaseParams
import ru.pelralin.mitetix.feature.mifare.impl.MifareManagerImpl
import ru.pelralin.mitetix.feature.mifare.impl.usecases.ReadBlocksAccessConditionsUseCaseImpl
import stubs.nfc.TransitCard

/** The card rules under the read and the write, on the seed card 0001234567 (sectors 8 and 9, keys A0.. and B0..). */
@RunWith(RobolectricTestRunner::class)
class CardRulesTest {

    private val card = TransitCard.fromSeed("0001234567")
    private val classic = MifareClassic.get(card.tag())

    @Test
    fun eachSectorIsReadWithTheFirstOfItsKeysTheCardTakesAndUnreadSectorsLowerTheShare() = runBlocking {
        val decoded = CardSectorsDecoder.readCardSectors(listOf(
            CardSector(8, listOf(CardKey(1, "A", "FFFFFFFFFFFF"), CardKey(2, "B", "B0B1B2B3B4B5"))),
            CardSector(9, listOf(CardKey(1, "A", "000000000000"))),
        ), classic)

        assertEquals(50, decoded.successPercent)
        val sector = decoded.sectors.single()
        assertEquals(8 to 2, sector.number to sector.keyId)
        assertEquals(listOf(0, 1, 2, 3), sector.blocks.map { it.number })
        // the trailer reads back with key A hidden and the access bits 78 77 88
        assertEquals("AAAAAAAAeHeIaQAAAAAAAA==", sector.blocks[3].data)
    }

    @Test
    fun writeSectorsAreCheckedAgainstTheServersAnswerAndTheCardsAccessBits() = runBlocking {
        val block = listOf(CardBlockData(0, Base64.getEncoder().encodeToString(ByteArray(16) { 7 })))
        val withKeyB = sector(KeyType.KEY_B, "B0B1B2B3B4B5", block)

        assertTrue(WriteSectorsResponseValidator(emptyList()).invoke().isFailure)
        assertTrue(WriteSectorsResponseValidator(listOf(sector(KeyType.KEY_UNKNOWN, "B0B1B2B3B4B5", block))).invoke().isFailure)
        assertTrue(WriteSectorsResponseValidator(listOf(withKeyB)).invoke().isSuccess)

        assertTrue(onCard(withKeyB).isSuccess)
        // the data blocks of this card are written with key B only
        assertTrue(onCard(sector(KeyType.KEY_A, "A0A1A2A3A4A5", block)).isFailure)
        assertTrue(onCard(sector(KeyType.KEY_B, "FFFFFFFFFFFF", block)).isFailure)
        val shortBlock = listOf(CardBlockData(0, Base64.getEncoder().encodeToString(ByteArray(15))))
        assertTrue(onCard(sector(KeyType.KEY_B, "B0B1B2B3B4B5", shortBlock)).isFailure)
        // a trailer whose access bits don't match their inverted copy grants no block
        assertTrue(ReadBlocksAccessConditionsUseCaseImpl().invoke(ReadBlocksAccessConditionsUseCaseParams(8, ByteArray(16))).isEmpty())
    }

    @Test
    fun aBlockTheCardAlreadyHoldsIsNotWrittenAgain() {
        val zeros = Base64.getEncoder().encodeToString(ByteArray(16))
        val read = listOf(CardSectorReadData(8, 1, listOf(CardBlockData(0, zeros), CardBlockData(1, zeros))))
        val toWrite = sector(KeyType.KEY_B, "B0B1B2B3B4B5", listOf(CardBlockData(0, zeros), CardBlockData(1, "AQEBAQEBAQEBAQEBAQEBAQ==")))

        val filtered = FilterSectorsToWriteUseCaseImpl().invoke(FilterSectorsToWriteUseCaseParams(listOf(toWrite), read))

        assertEquals(listOf(1), filtered.single().blocks.map { it.number })
    }

    private suspend fun onCard(sector: CardWriteSectorData) =
        MifareWriteSectorsValidator(MifareManagerImpl(classic), ReadBlocksAccessConditionsUseCaseImpl(), listOf(sector)).invoke()

    private fun sector(writeKeyType: KeyType, writeKey: String, blocks: List<CardBlockData>) = CardWriteSectorData(
        8, writeKeyType, writeKey, writeKey.hexToByteArray(), KeyType.KEY_A, "A0A1A2A3A4A5", "A0A1A2A3A4A5".hexToByteArray(), blocks)
}
