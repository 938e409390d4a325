/*
 * Gives Moxy a new PaymentOrganizationView$$State on each getViewState call. The presenter's
 * viewState routes view calls through that state.
 */
package ru.pelralin.mitetix.ui.paymentOrganization.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentOrganizationViewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentOrganizationView$$State`()
    }
}
