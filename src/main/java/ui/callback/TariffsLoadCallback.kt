/*
 * Handles the result of loading card tariffs for the payment-completed screen. Both outcomes first
 * hide the loader. A failure is routed to the presenter's error callback, and a success stores the
 * whole list in settings before passing the tariff whose id equals tariffId to tariffHandler.
 */
package ui.callback

import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsResult
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedView
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedViewPresenter
import app.callbacks2.PresenterErrorCallback

class TariffsLoadCallback(
    val presenter: PaymentCompletedViewPresenter,
    val tariffHandler: PaymentCompletedActions,
    val tariffId: String
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (val getTariffsResult = input as PelraLinResult<*, *>) {
            is PelraLinResult.Failure<*> -> {
                (presenter.viewState as PaymentCompletedView).showLoading(false)
                (getTariffsResult.error as GetCardTariffsError).handleError(
                    PresenterErrorCallback(presenter, 7)
                )
            }
            
            is PelraLinResult.Success<*> -> {
                (presenter.viewState as PaymentCompletedView).showLoading(false)
                val tariffsList =
                    (getTariffsResult.value as GetCardTariffsResult).tariffs
                presenter.settingsManager.setCardTariffs(tariffsList)
                // The list is saved even when no tariff matches. With no match, or an empty list,
                // tariffHandler is not called and the view is left as it was.
                tariffsList.firstOrNull { it.id == tariffId }?.let { tariffHandler(it) }
            }
        }
        
    }
}
