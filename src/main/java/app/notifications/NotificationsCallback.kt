/*
 * Reacts to the result of an asynchronous call in one of two ways, chosen by mode. With mode 0 it
 * reads a ticket-by-order-tariff server response and, for a pending ticket that can be written,
 * resets navigation to the main screen with arguments that ask it to open the record dialog. With
 * any other mode it treats the input as a GetCardTariffsError and hands it to a
 * PresenterErrorCallback built with code 3.
 */
package app.notifications

import app.observers.ArgScreen
import android.os.Bundle
import app.args.MainFragmentArgs
import app.callbacks2.PresenterErrorCallback
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.enums.TicketStatus
import ru.pelralin.mitetix.core.schemas.responses.GetTicketByOrderTariffResponseBody
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsError
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter

class NotificationsCallback(val presenter: NotificationsViewPresenter, val mode: Int) : Function1<Any?, Any> {

    override fun invoke(response: Any?): Any {
        when (mode) {
            0 -> {
                // The cast is unchecked: a null response does nothing, but a non-null value of
                // another type throws ClassCastException.
                val serverResponse: ServerResponse<*>? = response as ServerResponse<*>?
                if (serverResponse != null) {
                    val message = serverResponse.message
                    if (message != null) {
                        // The body must be a GetTicketByOrderTariffResponseBody or null; any other
                        // body type throws here.
                        val body = message.body as GetTicketByOrderTariffResponseBody?
                        if (body != null) {
                            val service = body.service
                            // Opens the main screen only for a pending ticket that can be written
                            if (service != null && service.ticketStatus == TicketStatus.PENDING && service.isCanWrite) {
                                val router = presenter.router
                                val mainFragmentData = ArgScreen(
                                    Bundle().apply {
                                        putSerializable("data", MainFragmentArgs(isOpenRecordTicketDialog = true, ticketForRecord = service, ticketForRecordFromPush = false))
                                    }, 1
                                )
                                router.resetToFragment(mainFragmentData)
                            }
                        }
                    }
                }
            }
            else -> (response as GetCardTariffsError).handleError(PresenterErrorCallback(presenter, 3))
        }
        return Unit
    }
}
