package app.mifare.read

import android.nfc.tech.MifareClassic
import app.viewcommands.CardErrorMessage
import state.StateValue
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.responses.CardStatusResponseBody

interface CardReadListener
{
    fun onCardError(error: CardErrorMessage)
    fun onTokensReady(serialNumber: String, sessionId: String)
    fun onTagChecked(mfcTag: MifareClassic)
    fun onReadSuccess()
    fun onReadFailed(mfcTag: MifareClassic, e: Throwable)
    fun onDecodeResult(mfcTag: MifareClassic, percent: StateValue)
    fun onCardStatusSuccess(mfcTag: MifareClassic, response: ServerResponse<CardStatusResponseBody>)
    fun onCardStatusFailed(mfcTag: MifareClassic, e: Throwable)
}
