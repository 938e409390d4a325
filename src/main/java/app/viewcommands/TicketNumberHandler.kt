/*
 * Acts as an Rx consumer for a tickets-by-card-number request: index 0 takes the response, and any
 * other index takes the error. On success it builds a one-ticket card status from the entered card
 * number and the response's available services. It then stores that status, writes the card number
 * into the saved user info and refreshes the card state. On failure it clears the stored status
 * and scan date, refreshes the card state and hands the error to network processing with a
 * presenter action of index 7 that carries the card number.
 */
package app.viewcommands

import app.mapactions.PresenterAction
import com.orhanobut.hawk.Hawk
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.models.CardTicket
import ru.pelralin.mitetix.core.schemas.responses.CardStatusResponseBody
import ru.pelralin.mitetix.core.schemas.responses.GetTicketsByCardNumberResponseBody
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter

// Index 0 handles the tickets response, any other index handles the request error.
class TicketNumberHandler(
    val presenter: MainViewPresenter,
    val cardNumber: String,
    val index: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val response = value as ServerResponse<GetTicketsByCardNumberResponseBody>
                // A missing message or body leaves availableServices null, but the ticket is still
                // built with the card number.
                val availableServices = response.message?.body?.availableServices
                val cardStatusResponseBody = CardStatusResponseBody()
                val ticket = CardTicket()
                ticket.ticketNo = cardNumber
                ticket.availableServices = availableServices
                cardStatusResponseBody.tickets = listOf(ticket)
                // This is always the ticket created just above, since the list holds exactly one.
                val firstTicket: CardTicket? = cardStatusResponseBody.tickets?.firstOrNull()
                // Status and scan date are both cleared before the new status is saved, so no
                // earlier scan date is left beside the new status.
                presenter.settingsManager
                    .setCardStatus(null)
                presenter.settingsManager
                    .setCardScanDate(null)
                presenter.settingsManager
                    .setCardStatus(cardStatusResponseBody)
                val preferences = presenter.settingsManager
                val ticketNumber = firstTicket?.ticketNo
                // The card number is set on the object returned by copy(), and that object is then
                // written with Hawk under the user_info key.
                val copy = preferences.getUserInfo().copy()
                copy.cardnumber = ticketNumber
                preferences.checkPreferences()
                Hawk
                    .put("user_info", copy)
                val logMessage = StringBuilder()
                    .append("${presenter.logTag}.onConfirmCardNumberClicked | ")
                    .append("ticketNumber:${firstTicket?.ticketNo} | ")
                    .append("cardNumber:$cardNumber")
                    .toString()
                Logger.log(logMessage)
                presenter.showCardState()
            }
            else -> {
                val error = value as Throwable
                presenter.settingsManager
                    .setCardStatus(null)
                presenter.settingsManager
                    .setCardScanDate(null)
                // The card state is refreshed after the clearing and before the error is
                // processed.
                presenter.showCardState()
                presenter.networkUtils
                    .processError(error, presenter, PresenterAction(7, presenter, cardNumber))
            }
        }
    }
}
