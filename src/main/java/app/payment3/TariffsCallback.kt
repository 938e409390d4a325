/*
 * Handles the tariff-list result for the payment screen, with the flag choosing the branch. With
 * flag 0 it hides loading, sends a failure to a presenter error callback, and on success refills
 * the presenter's tariff list, makes the amount editable and shows the prices. Any other flag
 * takes a Throwable and reports it; its retry is PaymentViewAction flag 2, which exits the screen.
 */
package app.payment3

import app.callbacks2.PresenterErrorCallback
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsResult
import ru.pelralin.mitetix.ui.payment.mvp.PaymentView
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter

class TariffsCallback(val presenter: PaymentViewPresenter, val flag: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit = when (this.flag) {
        0 -> {
            val result = p1 as PelraLinResult<GetCardTariffsResult, GetCardTariffsError>
            (this.presenter.viewState as PaymentView).showLoading(false)
            when (result) {
                is PelraLinResult.Failure -> result.error.handleError(PresenterErrorCallback(this.presenter, 5))
                is PelraLinResult.Success -> {
                    val value = result.value
                    val presenter = this.presenter
                    // The list is cleared and refilled in place, so the presenter keeps the same
                    // list object.
                    val tariffs = presenter.tariffs.apply { clear(); addAll(value.tariffs) }
                    (presenter.viewState as PaymentView).setAmountEditable(editable = true)
                    (presenter.viewState as PaymentView).showPriceList(items = tariffs)
                    // A tariff is picked only when none is set yet, so a later reload keeps the
                    // user's choice.
                    if (presenter.tariff == null) {
                        // The last recorded tariff id wins if the list has it; if id 7 is missing,
                        // the first tariff is used, or null when the list is empty.
                        presenter.tariff = (if (presenter.settingsManager.getUserInfo().lastrecordedtariffid != null) (tariffs.find { tariff ->
                            tariff.id == presenter.settingsManager.getUserInfo().lastrecordedtariffid
                        }) else null) ?: tariffs.getOrNull(0)
                        // The range, amount and info are refreshed only after a new tariff is
                        // picked.
                        presenter.updatePriceRange()
                        presenter.showAmount()
                        presenter.showTariffInfo()
                    }

                }
            }
            Unit
        }

        else -> {
            this.presenter.networkUtils.processError(e = p1 as Throwable, presenter = this.presenter, onRetry = PaymentViewAction(this.presenter, 2))
            Unit
        }
    }
}
