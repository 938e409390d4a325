/*
 * Reacts to each kind of phone-login failure on behalf of the confirmation screen's presenter.
 * Server and other errors go to the presenter's network utilities with a LoginConfirmCallback at
 * index 0. Validation messages are shown through the router.
 */
package app.auth.callbacks

import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneErrors
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmViewPresenter

class LoginByPhoneErrorHandler(
    val presenter: LoginConfirmViewPresenter
) : LoginByPhoneErrors {
    override fun serverError(error: PelraLinMitetixServerError) {
        presenter.networkUtils.processError(error, presenter, LoginConfirmCallback(presenter, 0))
    }

    override fun otherError(error: Throwable) {
        presenter.networkUtils.processError(error, presenter, LoginConfirmCallback(presenter, 0))
    }

    override fun emptyPublicCodeResponse(message: String) {
        presenter.router.showMessage(message)
    }

    override fun incorrectPhoneNumber(message: String) {
        presenter.router.showMessage(message)
    }

    override fun authAlreadyExists() {
    }

    override fun repeatSendCodeAgainAfterDuration(duration: Long, message: String) {
        // The bare String is posted rather than an EventMessage, so only String subscribers
        // receive it, and duration is not passed on.
        EventBus.getDefault().post(message)
    }
}
