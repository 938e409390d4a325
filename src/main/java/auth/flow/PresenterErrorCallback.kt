/*
 * Sends each organization-creation error callback to the enter-organization-info presenter. The
 * six field errors show their message through the presenter's view state. General throwables and
 * server errors go to the presenter's network utilities, along with a ScreenPresenterLambda built
 * over the same presenter. The class keeps no state beyond the presenter reference.
 */
package auth.flow

import app.observers.ScreenPresenterLambda
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationErrors
import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoViewPresenter

class PresenterErrorCallback(val presenter: EnterOrganizationInfoViewPresenter) : CreateUserOrganizationErrors {
    /**
     * Field errors are not told apart: every field callback shows the raw message in the same way.
     */
    override fun errorEmail(message: String) {
        presenter.viewState.showError(message)
    }

    override fun errorFirstName(message: String) {
        presenter.viewState.showError(message)
    }

    override fun errorLastName(message: String) {
        presenter.viewState.showError(message)
    }

    override fun errorLegalForm(message: String) {
        presenter.viewState.showError(message)
    }

    override fun errorName(message: String) {
        presenter.viewState.showError(message)
    }

    override fun errorVatNumber(message: String) {
        presenter.viewState.showError(message)
    }

    /**
     * Throwables and server errors share one path into processError, so changing that handling
     * changes both.
     */
    override fun otherError(error: Throwable) {
        val networkUtils = presenter.networkUtils
        networkUtils.processError(error, presenter, ScreenPresenterLambda(presenter, 21))
    }

    override fun requiredAuthorization() {}

    override fun serverError(error: PelraLinMitetixServerError) {
        val networkUtils = presenter.networkUtils
        networkUtils.processError(error, presenter, ScreenPresenterLambda(presenter, 21))
    }
}
