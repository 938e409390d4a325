/*
 * Adapts one object to two roles: an RxJava consumer and a card-read listener. Every card-read
 * callback casts target to PaymentViewPresenter and turns failures into a read-card error or
 * progress into a state change. accept instead switches on kind and casts both target and the
 * incoming value to the types that branch expects. So kind and target must match at construction.
 */
package app.handler

import android.nfc.tech.MifareClassic
import app.flag.FlagValue
import app.mifare.read.CardReadListener
import state.StateValue
import app.motion.TransitionState
import app.notifications.NotificationsCallback
import app.viewcommands.CardErrorMessage
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import moxy.presenterScope
import results.EmptyResult
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.responses.CardStatusResponseBody
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter
import ru.pelralin.mitetix.ui.settings.mvp.SettingsView
import ru.pelralin.mitetix.ui.settings.mvp.SettingsViewPresenter
import ru.pelralin.mitetix.ui.splash.mvp.SplashViewPresenter
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListViewPresenter

// Shared handler whose behaviour is selected by [kind].
class ActionHandler : Consumer<Any>, CardReadListener {

    /**
     * Picks the branch in accept: 5, 8, 10 and 17 have their own cases, and any other value falls
     * through to the terminal-list branch.
     */
    @JvmField
    val kind: Int

    /**
     * Receiver whose type depends on kind; the card-read callbacks always treat it as a
     * PaymentViewPresenter.
     */
    @JvmField
    var target: Any? = null

    /**
     * Sets only kind, so target stays null unless assigned later through the public field.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The decode outcome in percent is not inspected; this callback always shows the read-card
     * error.
     */
    override fun onDecodeResult(mfcTag: MifareClassic, percent: StateValue) {
        (target as PaymentViewPresenter).showReadCardError()
    }

    override fun onTagChecked(mfcTag: MifareClassic) {
        (target as PaymentViewPresenter).updateReadCardState(TransitionState.STATE_2)
    }

    override fun onCardStatusSuccess(
        mfcTag: MifareClassic,
        response: ServerResponse<CardStatusResponseBody>,
    ) {
        val presenter = target as PaymentViewPresenter
        // Any missing link in the chain, or an empty ticket list, yields null, which the next line
        // turns into an empty string.
        val ticketNo = response.message?.body?.tickets?.firstOrNull()?.ticketNo
        val ticketNumber = ticketNo ?: ""
        // The update runs on the main dispatcher inside the presenter's own scope, so it is tied
        // to that presenter.
        presenter.presenterScope.launch(Dispatchers.Main) {
            presenter.scheduleCardNumberUpdate(ticketNumber)
        }
    }

    override fun onCardStatusFailed(mfcTag: MifareClassic, e: Throwable) {
        (target as PaymentViewPresenter).showReadCardError()
    }

    /**
     * Listener hooks with no work here.
     */
    override fun onReadSuccess() {}

    override fun onReadFailed(mfcTag: MifareClassic, e: Throwable) {
        (target as PaymentViewPresenter).showReadCardError()
    }

    override fun onTokensReady(serialNumber: String, sessionId: String) {}

    override fun onCardError(error: CardErrorMessage) {
        (target as PaymentViewPresenter).showReadCardError()
    }

    override fun accept(value: Any) {
        when (kind) {
            5 -> {
                val presenter = target as SettingsViewPresenter
                (presenter.viewState as SettingsView).showLoading(true)
            }

            8 -> {
                // An EmptyResult is logged as an error, but proceed is called either way.
                val result = value as FlagValue
                val presenter = target as SplashViewPresenter
                if (result is EmptyResult) {
                    Logger.logError(
                        presenter.logTag() + ".recordToAnalyticsStrapiQuestionResult",
                        Throwable("Splash screen strapi questions is empty"),
                    )
                }
                presenter.proceed()
            }

            10 -> {
                val error = value as Throwable
                val presenter = target as ActivityViewPresenter
                // The error is handed to the activity presenter's network utilities, with null as
                // the third argument.
                presenter.networkUtils.processError(error, presenter, null)
            }

            17 -> {
                // Forwards the value to the callback, after casting it to a server response.
                val callback = target as NotificationsCallback
                callback.invoke(value as ServerResponse<*>)
            }

            else -> {
                // Rebuilds the card status with the available services the server returned.
                (target as TerminalListViewPresenter).onTicketTransferred(value as ServerResponse<*>)
            }
        }
    }

}
