/*
 * Runs a presenter action inside a coroutine. The presenter, the branch (caseIndex) and its input
 * (payload) are fixed at construction. Branches 0 and 1 act on the orders presenter, 2 and 3 on
 * the main presenter, and 4 and every other index on the payment presenter. Each branch casts
 * presenter and payload to what it needs, so a mismatch throws ClassCastException. No branch uses
 * the scope argument.
 */
package app.presenter.callbacks2

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import app.motion.TransitionState
import app.viewcommands.CardReadMode
import kotlinx.coroutines.CoroutineScope
import maincallbacks.PresenterCardCallbacks
import logging.Logger
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter
import ru.pelralin.mitetix.ui.orders.mvp.OrdersView
import ru.pelralin.mitetix.ui.orders.mvp.OrdersViewPresenter
import ru.pelralin.mitetix.ui.payment.mvp.PaymentView
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter

/**
 * Корутинные действия презентеров; ветка выбирается по [caseIndex], данные передаются в [payload].
 */
class PresenterSuspendLambda(
    val presenter: BasePresenter<*>,
    val payload: Any?,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                (presenter as OrdersViewPresenter).apply {
                    // The read dialog is dismissed before the error is processed, and the list is
                    // refreshed last. The lambda given to processError is empty.
                    dismissReadCardDialog()
                    networkUtils.processError(payload as Throwable, this) { }
                    (viewState as OrdersView).refreshList()
                }
            }
            1 -> {
                (presenter as OrdersViewPresenter).apply {
                    // When readCardDialog is null, the transition state is dropped.
                    readCardDialog?.onStateChanged(payload as TransitionState)
                }
            }
            2 -> {
                presenter as MainViewPresenter
                Logger.log(presenter.logTag + ".checkCardByCapturedNFCTag")
                // The tag goes to cardReader with callbacks bound to this presenter. The flag is
                // true only when cardAction is CardReadMode.READ.
                presenter.cardReader.executeByTag(payload as Tag, PresenterCardCallbacks(presenter), presenter.cardAction == CardReadMode.READ)
            }
            3 -> {
                presenter as MainViewPresenter
                MainViewPresenter.scanCard(presenter, payload as MifareClassic)
            }
            4 -> {
                // Branch 4: payload is the error text shown by the payment view.
                presenter as PaymentViewPresenter
                (presenter.viewState as PaymentView).showCardError(payload as String)
            }
            else -> {
                (presenter as PaymentViewPresenter).apply {
                    // Runs for any caseIndex other than 0 to 4. As in branch 1, a null
                    // readCardDialog drops the state.
                    readCardDialog?.onStateChanged(payload as TransitionState)
                }
            }
        }
    }
}
