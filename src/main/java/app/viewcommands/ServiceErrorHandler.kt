/*
 * Routes tariff request errors for one available service. Server errors go to the presenter's
 * network error processing, together with a card action of index 0 for that service. Other errors
 * get the interface's default handling.
 */
package app.viewcommands

import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsErrors
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter

class ServiceErrorHandler(
    val cardService: CardAvailableService,
    val presenter: MainViewPresenter
) : GetCardTariffsErrors {
    override fun serverError(
        error: PelraLinMitetixServerError
    ) {
        presenter.networkUtils
            .processError(error, presenter, PresenterCardAction(presenter, cardService, 0))
    }

    override fun otherError(
        error: Throwable
    ) {
        super.otherError(error)
    }
}
