/*
 * Maps each SMS-code verification failure to a reaction on the confirmation screen. Network-level
 * errors go to the presenter's network utilities with a LoginConfirmCallback at index 7, and a
 * wrong code resets the entry. Exhausted attempts or a public code that needs refreshing send the
 * user back to the root screen. The resend-delay text is posted as a String on the default
 * EventBus.
 */
package app.auth.callbacks

import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneErrors
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmView
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmViewPresenter

class VerifyLoginByPhoneErrorHandler(
    val presenter: LoginConfirmViewPresenter
) : VerifyLoginByPhoneErrors {
    override fun tooLongSMSCode() {
    }

    override fun emptySMSCode() {
        (presenter.viewState as LoginConfirmView).requestFocusOnFirstCodeSegment()
    }

    override fun serverError(error: PelraLinMitetixServerError) {
        presenter.networkUtils.processError(error, presenter, LoginConfirmCallback(presenter, 7))
    }

    override fun otherError(error: Throwable) {
        presenter.networkUtils.processError(error, presenter, LoginConfirmCallback(presenter, 7))
    }

    /**
     * The navigation stack is popped to the root before the snackbar is shown, using the same
     * router: the activity closes any snackbar before each command.
     */
    override fun exceededNumberAttemptsEnterSMS(message: String) {
        val router = presenter.router
        router.popToRoot()
        router.showSnackBar(message)
    }

    override fun incorrectSMSCode(message: String) {
        // The stored code is emptied before the segments are cleared, so presenter state and view
        // agree. Resend is then enabled again, so a new code can be requested.
        presenter.code = ""
        (presenter.viewState as LoginConfirmView).clearAllSegmentsCode()
        (presenter.viewState as LoginConfirmView).updateBackgroundNotFilledCodeSegments()
        (presenter.viewState as LoginConfirmView).setResendEnabled(true)
        (presenter.viewState as LoginConfirmView).requestFocusOnFirstCodeSegment()
    }

    override fun needRefreshPublicCode() {
        presenter.router.popToRoot()
    }

    override fun authAlreadyExists() {
    }

    override fun repeatSendCodeAgainAfterDuration(duration: Long, message: String) {
        EventBus.getDefault().post(message)
    }
}
