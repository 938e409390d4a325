/*
 * Handles phone-login failures raised from the login screen and keeps the original request params.
 * Server and other errors go to the presenter's network utilities with a PresenterAction built
 * from the same presenter and params, so the request that failed travels with the error handling.
 * Message errors go to the router, and the resend-delay case posts an EventMessage on the
 * EventBus.
 */
package app.auth.callbacks

import app.mapactions.PresenterAction
import model.EventMessage
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneErrors
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.ui.auth.mvp.LoginViewPresenter

class LoginByPhoneParamsErrorHandler(
    val presenter: LoginViewPresenter,
    val params: LoginByPhoneParams
) : LoginByPhoneErrors {
    override fun serverError(error: PelraLinMitetixServerError) {
        // The params given to the constructor are passed on unchanged inside the action, for both
        // error kinds.
        presenter.networkUtils.processError(
            error,
            presenter,
            PresenterAction(9, presenter, params)
        )
    }

    override fun otherError(error: Throwable) {
        presenter.networkUtils.processError(
            error,
            presenter,
            PresenterAction(9, presenter, params)
        )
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
        // The message is posted as an EventMessage on the default EventBus; duration is not
        // passed on.
        EventBus.getDefault().post(EventMessage(message, null))
    }
}
