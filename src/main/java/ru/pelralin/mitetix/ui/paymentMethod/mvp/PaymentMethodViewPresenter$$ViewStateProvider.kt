/*
 * Gives Moxy the view state for PaymentMethodViewPresenter, creating a new
 * PaymentMethodView$$State on each getViewState call.
 */
package ru.pelralin.mitetix.ui.paymentMethod.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentMethodViewPresenter$$ViewStateProvider`() : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PaymentMethodView$$State`()
}
