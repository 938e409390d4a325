/*
 * Receives either loaded tariff data or a tariff error for a current service, depending on index.
 * Loaded data is shown as card info, with a ticket state that follows whether the service's ticket
 * is active. An error is handed to a TariffErrorHandler whose non-zero index treats the service as
 * a CardCurrentService.
 */
package app.viewcommands

import app.tariff.TicketState
import app.args.TariffDetailsArgs
import ru.pelralin.mitetix.core.schemas.models.CardCurrentService
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsError
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter

// Index 0 handles loaded tariff data, any other index handles the tariff error.
class TariffResultHandler(
    val presenter: MainViewPresenter,
    val currentService: CardCurrentService,
    val index: Int,
) : Function1<Any?, Unit> {
    /**
     * value must match index: QuariVexData for 0, GetCardTariffsError otherwise. A mismatch
     * throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val data = value as QuariVexData
                // For example, an active ticket yields ACTIVE_TICKET, and any other ticket yields
                // INACTIVE_TICKET.
                presenter.viewState
                    .showCardErrorInfo(TariffDetailsArgs(
                        data,
                        if (currentService.isActiveTicket()) TicketState.ACTIVE_TICKET else TicketState.INACTIVE_TICKET
                    ))
            }
            else -> {
                val error = value as GetCardTariffsError
                // Index 1 matches the CardCurrentService cast in the error handler's non-zero
                // branch; index 0 there would fail its cast to CardAvailableService.
                error.handleError(
                    TariffErrorHandler(presenter, currentService, 1)
                )
            }
        }
    }
}
