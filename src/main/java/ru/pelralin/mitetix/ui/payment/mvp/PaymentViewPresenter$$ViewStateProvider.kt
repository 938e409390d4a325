/*
 * Gives Moxy a new PaymentView$$State each time this presenter's view state is requested.
 */
package ru.pelralin.mitetix.ui.payment.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentView$$State`()
    }
}
