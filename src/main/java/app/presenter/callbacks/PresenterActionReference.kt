/*
 * Wraps one presenter action as a () -> Unit, chosen by an integer code. Each code from 0 to 10
 * casts the held object to one presenter or view model type and calls a single method on it. Any
 * other code falls through to TerminalListViewPresenter.loadPickupPoints.
 */
package app.presenter.callbacks

import payment.web.WebPaymentViewModel
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter
import ru.pelralin.mitetix.ui.orderProcessed.mvp.OrderProcessedViewPresenter
import ru.pelralin.mitetix.ui.organizationList.mvp.OrganizationListViewPresenter
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedViewPresenter
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodViewPresenter
import ru.pelralin.mitetix.ui.settings.mvp.SettingsViewPresenter
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListViewPresenter

/**
 * The object is held as Any, so a code and object that do not match fail with ClassCastException
 * only when invoked. For example, code 5 requires a SelectDeliveryMethodViewPresenter.
 */
class PresenterActionReference(private val event: Int, private val presenter: Any) : Function0<Unit> {

    override fun invoke() {
        when (event) {
            0 -> (presenter as OrderProcessedViewPresenter).getOrderById()
            1 -> (presenter as SettingsViewPresenter).onLogoutClicked()
            2 -> (presenter as MainViewPresenter).onEnterCardNumberClicked()
            3 -> (presenter as MainViewPresenter).onRateAppClicked()
            4 -> (presenter as MainViewPresenter).onScanAnotherCardClicked()
            // Codes 5, 8 and 10 all call createOrder, but each on a different presenter type.
            5 -> (presenter as SelectDeliveryMethodViewPresenter).createOrder()
            6 -> (presenter as SelectDeliveryMethodViewPresenter).searchDeliveryVariants()
            7 -> (presenter as OrganizationListViewPresenter).onAddOrganizationClicked()
            8 -> (presenter as OrganizationListViewPresenter).createOrder()
            9 -> (presenter as WebPaymentViewModel).loadOrder()
            10 -> (presenter as PaymentCompletedViewPresenter).createOrder()
            else -> (presenter as TerminalListViewPresenter).loadPickupPoints()
        }
    }
}
