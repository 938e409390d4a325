package app.presenter.callbacks2

import android.nfc.tech.MifareClassic
import app.mifare.read.CardReadListener
import app.motion.TransitionState
import app.viewcommands.CardErrorMessage
import state.StateValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.responses.CardStatusResponseBody
import ru.pelralin.mitetix.ui.orders.mvp.OrdersViewPresenter

/**
 * Card reading on the orders screen, used when the card number cannot be found by its tag: the
 * number on the card status is added to the list, a failure goes through PresenterSuspendLambda
 * case 0.
 */
class OrdersCardReadListener(val presenter: OrdersViewPresenter) : CardReadListener {

    override fun onCardError(error: CardErrorMessage) {
        presenter.dismissReadCardDialog()
        presenter.router.showMessage(error.detailsErrorMessage)
    }

    override fun onTokensReady(serialNumber: String, sessionId: String) {}

    override fun onTagChecked(mfcTag: MifareClassic) {
        presenter.handleCardRead(TransitionState.STATE_2)
    }

    override fun onReadSuccess() {}

    override fun onReadFailed(mfcTag: MifareClassic, e: Throwable) {
        presenter.presenterScope.launch(Dispatchers.Main, block = PresenterSuspendLambda(presenter, e, 0))
    }

    override fun onDecodeResult(mfcTag: MifareClassic, percent: StateValue) {}

    override fun onCardStatusSuccess(mfcTag: MifareClassic, response: ServerResponse<CardStatusResponseBody>) {
        // A card with no ticket has no number to add.
        val cardNumber = response.message?.body?.tickets?.firstOrNull()?.ticketNo ?: ""
        presenter.pendingJob = presenter.presenterScope.launch(Dispatchers.Main) {
            presenter.onCardNumberRead(cardNumber)
        }
    }

    override fun onCardStatusFailed(mfcTag: MifareClassic, e: Throwable) {
        presenter.presenterScope.launch(Dispatchers.Main, block = PresenterSuspendLambda(presenter, e, 0))
    }
}
