package maincallbacks

import android.nfc.tech.MifareClassic
import app.mifare.read.CardReadListener
import app.motion.TransitionState
import app.viewcommands.CardErrorMessage
import app.viewcommands.CardReadMode
import logging.Logger
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.responses.CardStatusResponseBody
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter
import state.StateValue

/**
 * The main screen's side of a card read: the tag check starts the scan, the card status ends it
 * (READ shows the card, RECORD goes on to write the chosen ticket, READ_AFTER_RECORD shows the
 * written ticket), and every failure ends it as an error of the current mode.
 */
class PresenterCardCallbacks(private val presenter: MainViewPresenter) : CardReadListener {

    override fun onCardError(error: CardErrorMessage) {
        onError(null, Exception(presenter.context.getString(error.titleResId)))
    }

    override fun onTokensReady(serialNumber: String, sessionId: String) {
        presenter.cardSerial = serialNumber
        presenter.sessionId = sessionId
    }

    override fun onTagChecked(mfcTag: MifareClassic) {
        MainViewPresenter.scanCard(presenter, mfcTag)
    }

    override fun onReadSuccess() {
        Logger.log("${presenter.logTag()}.onReadSuccess | scanType:${presenter.cardAction}")
    }

    override fun onReadFailed(mfcTag: MifareClassic, e: Throwable) {
        onError(mfcTag, e)
    }

    override fun onDecodeResult(mfcTag: MifareClassic, percent: StateValue) {
        onError(mfcTag, Exception(presenter.context.getString(R.string.error_card_read)))
    }

    override fun onCardStatusSuccess(mfcTag: MifareClassic, response: ServerResponse<CardStatusResponseBody>) {
        when (presenter.cardAction) {
            CardReadMode.READ -> {
                presenter.setState(TransitionState.END)
                presenter.isReading = false
                presenter.showCardState()
            }
            CardReadMode.RECORD -> presenter.writeCard(mfcTag)
            CardReadMode.READ_AFTER_RECORD -> {
                presenter.isReading = false
                presenter.setState(TransitionState.END)
                presenter.cardAction = CardReadMode.READ
                presenter.showCardState()
                presenter.viewState.onSuccessRecordedTicket()
            }
        }
    }

    override fun onCardStatusFailed(mfcTag: MifareClassic, e: Throwable) {
        onError(mfcTag, e)
    }

    /**
     * While recording, the error goes to the record dialog; otherwise the read ends with it.
     */
    private fun onError(mfcTag: MifareClassic?, error: Throwable) {
        if (presenter.cardAction == CardReadMode.RECORD && mfcTag != null) {
            MainViewPresenter.processCard(presenter, mfcTag, error)
        } else {
            MainViewPresenter.handleReadError(presenter, error)
        }
    }
}
