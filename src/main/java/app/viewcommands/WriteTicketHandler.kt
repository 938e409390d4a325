/*
 * Handles tariff results while a ticket is being written, with the index choosing the role. Index
 * 0 shows tariff details in the write-ticket state, index 1 sends a tariff error to
 * ServiceErrorHandler, index 2 decides what to offer the user, and any other index sends the error
 * to TariffErrorHandler with index 0. Branch 2 shows a confirmation dialog for writable services
 * of comment write type. For services that cannot be written, it either navigates to a screen or
 * asks about returning the ticket. Each dialog carries a PresenterCardAction for this service as
 * its parameters.
 */
package app.viewcommands

import app.observers.NoArgScreen
import app.crash.CompositeSecurityHelper
import app.tariff.TicketState
import app.args.TariffDetailsArgs
import ru.pelralin.mitetix.core.schemas.enums.WriteType
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.core.utils.PelraLinMitetixNfcHelper
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsError
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter

// Tariff callbacks used while writing a ticket, selected by index.
class WriteTicketHandler(
    val presenter: MainViewPresenter,
    val cardService: CardAvailableService,
    val index: Int,
) : Function1<Any?, Unit> {

    /**
     * This secondary constructor swaps the argument order and fixes the index at 2, the branch
     * that picks a dialog.
     */
    constructor(cardService: CardAvailableService, presenter: MainViewPresenter) : this(presenter, cardService, 2)

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val data = value as QuariVexData
                val viewState = presenter.viewState
                val state = TicketState.WRITE_TICKET
                // Writing is offered only when the card reader is enabled and the device supports
                // Mifare Classic; the details are shown either way.
                val canWrite = presenter.cardReaderState.isEnabled() &&
                    PelraLinMitetixNfcHelper.hasMifareClassicSupport(presenter.context)
                viewState.showCardErrorInfo(TariffDetailsArgs(data, state, cardService, canWrite))
            }
            1 -> {
                val error = value as GetCardTariffsError
                error.handleError(
                    ServiceErrorHandler(cardService, presenter)
                )
            }
            2 -> {
                val data = value as QuariVexData
                // A writable service whose write type isn't COMMENT falls through with nothing
                // shown.
                if (cardService.isCanWrite) {
                    if (cardService.getWriteTypeEnum() == WriteType.COMMENT) {
                        val viewState = presenter.viewState
                        val context = presenter.context
                        val title = context.getString(R.string.ticket_record)
                        // A null comment becomes an empty dialog message.
                        val message = cardService.comment ?: ""
                        val positiveText = context.getString(R.string.good)
                        val negativeText = context.getString(R.string.cancel)
                        val dialogArgs = CompositeSecurityHelper(title, message, data, negativeText, positiveText)
                        // Card action index 2 is attached to the record dialog, while the return
                        // dialog below uses index 3.
                        dialogArgs.parameters = PresenterCardAction(presenter, cardService, 2)
                        viewState.showErrorDialog(dialogArgs)
                    }
                } else {
                    val args = presenter.argsData
                    // A ticket opened from a push skips the return dialog and navigates to a
                    // screen instead; with null args the dialog is shown.
                    if (args != null && args.ticketForRecordFromPush) {
                        presenter.router.navigateTo(NoArgScreen(4))
                    } else {
                        val viewState = presenter.viewState
                        val context = presenter.context
                        val title = context.getString(R.string.question_return_ticket)
                        val message = context.getString(R.string.message_funds_for_ticket_will_be_returned_card)
                        val negativeText = context.getString(R.string.cancel)
                        val positiveText = context.getString(R.string.button_return_ticket)
                        // Named arguments leave the data argument at its default, so unlike the
                        // record dialog this one is built without the tariff data.
                        val dialogArgs = CompositeSecurityHelper(
                            title,
                            message,
                            negativeButtonTitle = negativeText,
                            positiveButtonTitle = positiveText
                        )
                        dialogArgs.parameters = PresenterCardAction(presenter, cardService, 3)
                        viewState.showErrorDialog(dialogArgs)
                    }
                }
            }
            else -> {
                // Any index other than 0, 1 and 2 lands here, and a non-error value throws
                // ClassCastException.
                val error = value as GetCardTariffsError
                error.handleError(
                    TariffErrorHandler(presenter, cardService, 0)
                )
            }
        }
    }
}
