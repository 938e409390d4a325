/*
 * Gives Moxy the view state for OrderProcessedViewPresenter: each getViewState call returns a new
 * OrderProcessedView$$State.
 */
package ru.pelralin.mitetix.ui.orderProcessed.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderProcessedViewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrderProcessedView$$State`()
    }

}
