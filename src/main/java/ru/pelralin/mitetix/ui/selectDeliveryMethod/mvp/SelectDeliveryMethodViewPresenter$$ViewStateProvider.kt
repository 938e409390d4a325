/*
 * Gives Moxy a new SelectDeliveryMethodView$$State on each call, which the presenter then uses as
 * its viewState.
 */
package ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectDeliveryMethodViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectDeliveryMethodView$$State`()
    }

}
