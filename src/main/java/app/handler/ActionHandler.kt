package app.handler

import android.nfc.tech.MifareClassic
import app.flag.FlagValue
import app.mifare.read.CardReadListener
import decoding.DecodedPercent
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
import ru.pelralin.mitetix.core.schemas.models.CardTicket
import ru.pelralin.mitetix.core.schemas.responses.CardStatusResponseBody
import ru.pelralin.mitetix.core.schemas.responses.RemotePayTicketResponseBody
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter
import ru.pelralin.mitetix.ui.settings.mvp.SettingsView
import ru.pelralin.mitetix.ui.settings.mvp.SettingsViewPresenter
import ru.pelralin.mitetix.ui.splash.mvp.SplashViewPresenter
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListViewPresenter

// Shared handler whose behaviour is selected by [kind].
class ActionHandler : Consumer<Any>, CardReadListener {

    /**
     * Each method casts target to the type that its kind expects. A mismatch fails with
     * ClassCastException.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onDecodeResult(mfcTag: MifareClassic, percent: DecodedPercent) {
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
        val ticketNo = response.message?.body?.tickets?.firstOrNull()?.ticketNo
        // A card with no ticket passes an empty ticket number, never null.
        val s = ticketNo ?: ""
        presenter.presenterScope.launch(Dispatchers.Main) {
            presenter.scheduleCardNumberUpdate(s)
        }
    }

    override fun onCardStatusFailed(mfcTag: MifareClassic, e: Throwable) {
        (target as PaymentViewPresenter).showReadCardError()
    }

    override fun onReadSuccess() {}

    override fun onReadFailed(mfcTag: MifareClassic, e: Throwable) {
        (target as PaymentViewPresenter).showReadCardError()
    }

    override fun onTokensReady(serialNumber: String, sessionId: String) {}

    override fun error2(error: CardErrorMessage) {
        (target as PaymentViewPresenter).showReadCardError()
    }

    override fun accept(value: Any) {
        when (kind) {
            5 -> {
                val presenter = target as SettingsViewPresenter
                (presenter.viewState as SettingsView).showProgress(true)
            }

            8 -> {
                val result = value as FlagValue
                val presenter = target as SplashViewPresenter
                // An empty result is only logged. Startup still proceeds.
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
                presenter.networkUtils.processError(error, presenter, null)
            }

            17 -> {
                val callback = target as NotificationsCallback
                callback.invoke(value as ServerResponse<*>)
            }

            else -> {
                // Rebuilds the card status with a single ticket. Name, number and current services
                // are kept from the existing first ticket, and only the available services are
                // replaced. A missing ticket leaves those fields null.
                val serverResponse = value as ServerResponse<*>
                val presenter = target as TerminalListViewPresenter
                val list = presenter.items
                val availableServices =
                    (serverResponse.message?.body as RemotePayTicketResponseBody?)?.availableServices
                        ?: emptyList()
                val ticket = presenter.getRegions().getCardStatus()?.tickets?.firstOrNull()
                val body = CardStatusResponseBody()
                val newTicket = CardTicket()
                newTicket.ticketName = ticket?.ticketName
                newTicket.ticketNo = ticket?.ticketNo
                newTicket.currentServices = ticket?.currentServices
                newTicket.availableServices = availableServices
                body.tickets = listOf(newTicket)
                presenter.getRegions().setCardStatus(body)
                // Clears the selection before updateServicesList runs, so showSelectedService
                // reports whatever that call restores.
                presenter.selectedService = null
                list.clear()
                list.addAll(presenter.getRegions().getItems())
                presenter.updateServicesList()
                val view = presenter.viewState as TerminalListView
                view.showSelectedService(presenter.selectedService != null)
                val state = presenter.savedState
                // The map stays visible while a region and a service are both selected, or while
                // something is pending.
                val hasSelection = state.selectedRegion != null && presenter.selectedService != null
                if (!(hasSelection || state.hasPending)) {
                    view.setMapVisible(false)
                } else {
                    view.setMapVisible(true)
                }
                view.showEmptyState(list.isEmpty())
                view.showList(!list.isEmpty())
                view.showTransferSuccessDialog()
            }
        }
    }

}
