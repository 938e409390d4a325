/*
 * Handles both kinds of tariff request error the same way. Each error goes to the presenter's
 * network error processing, together with a follow-up action chosen by index. Index 0 pairs the
 * service with a card action of index 1, and any other index wraps it in a presenter action of
 * index 6. The service is held as Serializable and cast only when an error arrives, so a wrong
 * type for the index throws ClassCastException at that point rather than at construction.
 */
package app.viewcommands

import app.mapactions.PresenterAction
import java.io.Serializable

import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.core.schemas.models.CardCurrentService
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsErrors
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter

// Index 0 expects a CardAvailableService, any other index a CardCurrentService.
class TariffErrorHandler(
    val presenter: MainViewPresenter,
    val service: Serializable,
    val index: Int,
) : GetCardTariffsErrors {
    override fun otherError(
        error: Throwable
    ) {
        when (index) {
            0 -> {
                val cardService = service as CardAvailableService
                presenter.networkUtils
                    .processError(error, presenter, PresenterCardAction(presenter, cardService, 1))
            }
            else -> {
                val currentService = service as CardCurrentService
                presenter.networkUtils
                    .processError(error, presenter, PresenterAction(6, presenter, currentService))
            }
        }
    }

    override fun serverError(
        error: PelraLinMitetixServerError
    ) {
        // Mirrors otherError branch for branch, so a change to one method's branches has to be
        // made in the other too.
        when (index) {
            0 -> {
                val cardService = service as CardAvailableService
                presenter.networkUtils
                    .processError(error, presenter, PresenterCardAction(presenter, cardService, 1))
            }
            else -> {
                val currentService = service as CardCurrentService
                presenter.networkUtils
                    .processError(error, presenter, PresenterAction(6, presenter, currentService))
            }
        }
    }
}
