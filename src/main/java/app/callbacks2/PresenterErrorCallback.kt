/*
 * Routes a failed card-tariffs request to the error handling of the screen presenter that issued
 * it. The index picks both the concrete type the stored presenter is cast to and the follow-up
 * passed to networkUtils.processError with the error. That follow-up is a lambda, a callback
 * object, or null where no follow-up is given. otherError and serverError use the same index
 * table, so a Throwable and a server error from one screen take the same path, and a change to one
 * branch must be copied to the other.
 */
package app.callbacks2

import app.auth.callbacks.LoginConfirmCallback
import app.observers.ScreenPresenterLambda
import app.payment3.PaymentViewAction
import moxy.presenterScope
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetCardTariffs
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsErrors
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmViewPresenter
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedViewPresenter
import ru.pelralin.mitetix.ui.selectTariff.mvp.SelectTariffViewPresenter
import ru.pelralin.mitetix.ui.splash.mvp.SplashViewPresenter
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsViewPresenter

/**
 * Index 0 is the splash screen, 1 the activity, 2 login confirmation, 3 notifications, 4 tariffs,
 * 5 payment and 6 tariff selection. Any other value, negatives included, means the
 * payment-completed screen. The presenter must be of the type its index names, or the cast in
 * either method throws ClassCastException.
 */
class PresenterErrorCallback(
    val presenter: BasePresenter<*>,
    val index: Int
) : GetCardTariffsErrors {

    /**
     * Handles a thrown error by passing it, the presenter and that screen's follow-up to the
     * presenter's own networkUtils.
     */
    override fun otherError(error: Throwable) {
        when (index) {
            // Splash retries the tariffs load; ping and regions failures in
            // PresenterResultCallback retry their own steps.
            0 -> {
                val splashPresenter = presenter as SplashViewPresenter
                // The retry issues a fresh tariffs request whose result goes to
                // PresenterResultCallback index 4. A failure there builds a new
                // PresenterErrorCallback with index 0, so each retry comes back into this same
                // branch.
                splashPresenter.networkUtils.processError(error, splashPresenter) {
                    PelraLinMitetixGetCardTariffs(splashPresenter.presenterScope)
                        .execute(GetCardTariffsParams(), PresenterResultCallback(splashPresenter, 4))
                }
            }
            1 -> {
                val activityPresenter = presenter as ActivityViewPresenter
                // Null is passed as the follow-up here and for notifications, so processError gets
                // no action to run for these two screens.
                activityPresenter.networkUtils.processError(error, activityPresenter, null)
            }
            2 -> {
                val loginPresenter = presenter as LoginConfirmViewPresenter
                loginPresenter.networkUtils.processError(error, loginPresenter, LoginConfirmCallback(loginPresenter, 2))
            }
            3 -> {
                val notificationsPresenter = presenter as NotificationsViewPresenter
                notificationsPresenter.networkUtils.processError(error, notificationsPresenter, null)
            }
            4 -> {
                val tariffsPresenter = presenter as TariffsViewPresenter
                tariffsPresenter.networkUtils.processError(error, tariffsPresenter, ScreenPresenterLambda(tariffsPresenter, 17))
            }
            5 -> {
                val paymentPresenter = presenter as PaymentViewPresenter
                paymentPresenter.networkUtils.processError(error, paymentPresenter, PaymentViewAction(paymentPresenter, 1))
            }
            6 -> {
                val selectTariffPresenter = presenter as SelectTariffViewPresenter
                selectTariffPresenter.networkUtils.processError(error, selectTariffPresenter, ScreenPresenterLambda(selectTariffPresenter, 20))
            }
            else -> {
                // The else branch makes payment-completed the fallback for every index outside 0
                // to 6, so a new screen needs its own numbered branch in both methods.
                val completedPresenter = presenter as PaymentCompletedViewPresenter
                completedPresenter.networkUtils.processError(error, completedPresenter, ScreenPresenterLambda(completedPresenter, 22))
            }
        }
    }

    /**
     * Matches otherError branch for branch, but passes the server error to processError instead of
     * a Throwable. Index 0 again rebuilds the tariffs request with result index 4.
     */
    override fun serverError(error: PelraLinMitetixServerError) {
        when (index) {
            0 -> {
                val splashPresenter = presenter as SplashViewPresenter
                splashPresenter.networkUtils.processError(error, splashPresenter) {
                    PelraLinMitetixGetCardTariffs(splashPresenter.presenterScope)
                        .execute(GetCardTariffsParams(), PresenterResultCallback(splashPresenter, 4))
                }
            }
            1 -> {
                val activityPresenter = presenter as ActivityViewPresenter
                activityPresenter.networkUtils.processError(error, activityPresenter, null)
            }
            2 -> {
                val loginPresenter = presenter as LoginConfirmViewPresenter
                loginPresenter.networkUtils.processError(error, loginPresenter, LoginConfirmCallback(loginPresenter, 2))
            }
            3 -> {
                val notificationsPresenter = presenter as NotificationsViewPresenter
                notificationsPresenter.networkUtils.processError(error, notificationsPresenter, null)
            }
            4 -> {
                val tariffsPresenter = presenter as TariffsViewPresenter
                tariffsPresenter.networkUtils.processError(error, tariffsPresenter, ScreenPresenterLambda(tariffsPresenter, 17))
            }
            5 -> {
                val paymentPresenter = presenter as PaymentViewPresenter
                paymentPresenter.networkUtils.processError(error, paymentPresenter, PaymentViewAction(paymentPresenter, 1))
            }
            6 -> {
                val selectTariffPresenter = presenter as SelectTariffViewPresenter
                selectTariffPresenter.networkUtils.processError(error, selectTariffPresenter, ScreenPresenterLambda(selectTariffPresenter, 20))
            }
            else -> {
                val completedPresenter = presenter as PaymentCompletedViewPresenter
                completedPresenter.networkUtils.processError(error, completedPresenter, ScreenPresenterLambda(completedPresenter, 22))
            }
        }
    }
}
