package app.mifare.read

import android.nfc.tech.MifareClassic
import app.core.CardSectorsDecoder
import app.viewcommands.StatusMarker
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import ru.pelralin.mitetix.core.schemas.models.CardSector
import ru.pelralin.mitetix.feature.mifare.impl.MifareConnectivityImpl

internal class DecodeSectorsCoroutine(
    val scope: CoroutineScope, val connectivity: MifareConnectivityImpl, val reader: MifareCardReader,
    val classic: MifareClassic, val cardSectors: List<CardSector>)
{
    suspend operator fun invoke()
    {
        if (!connectivity.connect())
        {
            Logger.error(reader.logTag + ".decodeSectors", Exception("NFC fail connect"))
            reader.callback.onDecodeResult(classic, StatusMarker.INACTIVE)
            reader.busy = false
            return
        }

        val decodedSectors = CardSectorsDecoder.readCardSectors(cardSectors, classic)
        reader.settingsManager.checkPreferences()
        Hawk.put("card_decoded_sectors", decodedSectors)
        if (reader.keepOpen) connectivity.close()

        scope.launch(Dispatchers.Main) { ProcessDecodedSectorsCoroutine(reader, classic, decodedSectors).invoke() }
    }
}
