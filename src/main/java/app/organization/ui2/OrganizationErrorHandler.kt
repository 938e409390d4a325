/*
 * Receives the error cases of a failed user-organizations request for one presenter and turns them
 * into calls on that presenter's network error processing.
 */
package app.organization.ui2

import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.organization.domain.models.GetUserOrganizationErrors
import ru.pelralin.mitetix.ui.organizationList.mvp.OrganizationListViewPresenter

class OrganizationErrorHandler(private val presenter: OrganizationListViewPresenter) :
    GetUserOrganizationErrors {
    /**
     * Both error kinds go to processError, with loading the organizations again as the retry.
     */
    public override fun otherError(error: Throwable) {
        this.presenter.networkUtils.processError(
            error,
            presenter,
            presenter::loadOrganizations
        )
    }

    public override fun requiredAuthorization() {
    }

    /**
     * Server errors take the same path as other errors, and the bound loadOrganizations reference
     * lets the error processing load the list again.
     */
    public override fun serverError(error: PelraLinMitetixServerError) {
        this.presenter.networkUtils.processError(
            error,
            presenter,
            presenter::loadOrganizations
        )
    }
}
