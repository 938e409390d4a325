/*
 * Gives Moxy a new TariffsView$$State on each call, and Moxy uses it as the viewState of
 * TariffsViewPresenter.
 */
package ru.pelralin.mitetix.ui.tariffs.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TariffsViewPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TariffsView$$State`()
    }
}
