package app.mifare.read

import android.nfc.tech.MifareClassic
import app.viewcommands.CardErrorMessage
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.responses.CardStatusResponseBody
import state.StateValue

/**
 * The reader's listener while no screen reads a card: every event is dropped.
 */
class EmptyCardReadListener : CardReadListener {
    override fun onCardError(error: CardErrorMessage) = Unit
    override fun onTokensReady(serialNumber: String, sessionId: String) = Unit
    override fun onTagChecked(mfcTag: MifareClassic) = Unit
    override fun onReadSuccess() = Unit
    override fun onReadFailed(mfcTag: MifareClassic, e: Throwable) = Unit
    override fun onDecodeResult(mfcTag: MifareClassic, percent: StateValue) = Unit
    override fun onCardStatusSuccess(mfcTag: MifareClassic, response: ServerResponse<CardStatusResponseBody>) = Unit
    override fun onCardStatusFailed(mfcTag: MifareClassic, e: Throwable) = Unit
}
