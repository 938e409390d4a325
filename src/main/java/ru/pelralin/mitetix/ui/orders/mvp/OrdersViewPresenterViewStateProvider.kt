/*
 * Supplies Moxy with a new OrdersView$$State each time the view state is requested.
 */
package ru.pelralin.mitetix.ui.orders.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OrdersViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrdersView$$State`()
}
