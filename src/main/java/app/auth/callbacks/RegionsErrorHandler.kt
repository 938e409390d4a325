/*
 * Sends a failed regions request, whether a server error or any other, to the confirmation
 * presenter's network utilities with a LoginConfirmCallback at index 1.
 */
package app.auth.callbacks

import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsErrors
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmViewPresenter

class RegionsErrorHandler(
    val presenter: LoginConfirmViewPresenter
) : GetRegionsErrors {
    override fun otherError(error: Throwable) {
        presenter.networkUtils.processError(error, presenter, LoginConfirmCallback(presenter, 1))
    }

    override fun serverError(error: PelraLinMitetixServerError) {
        presenter.networkUtils.processError(error, presenter, LoginConfirmCallback(presenter, 1))
    }
}
