/*
 * Tells Moxy to build a fresh SelectPaymentTypeView view state for the payment-type presenter.
 */
package ru.pelralin.mitetix.ui.selectPaymentType.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectPaymentTypeViewPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectPaymentTypeView$$State`()
    }
}
