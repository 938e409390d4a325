/*
 * Supplies presenter-bound objects or actions on demand, with the branch fixed by caseIndex.
 * Branch 0 builds an NfcHelper, branch 1 starts the card-type load, and any other index builds a
 * MifareCardReader from the presenter's dependencies.
 */
package app.presenter.callbacks2

import app.mifare.read.MifareCardReader
import mifare.NfcHelper
import moxy.presenterScope
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetCardTypes
import ru.pelralin.mitetix.ui.orders.mvp.OrdersView
import ru.pelralin.mitetix.ui.orders.mvp.OrdersViewPresenter

/**
 * Действия презентера заказов; ветка выбирается по [caseIndex].
 */
class OrdersSupplier(
    val presenter: OrdersViewPresenter,
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> NfcHelper(presenter.context)
        1 -> {
            (presenter.viewState as OrdersView).showLoading(true)
            // Branch 2 of OrdersResultHandler hides the loading shown just before and stores the
            // returned card types.
            PelraLinMitetixGetCardTypes(presenter.presenterScope).execute(OrdersResultHandler(presenter, 2))
            Unit
        }
        else -> MifareCardReader(presenter.presenterScope, presenter.context, presenter.appSettings, presenter.apiService, presenter.networkUtils, presenter.tagChecker)
    }
}
