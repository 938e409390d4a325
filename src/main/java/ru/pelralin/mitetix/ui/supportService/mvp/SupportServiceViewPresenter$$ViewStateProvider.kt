package ru.pelralin.mitetix.ui.supportService.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new SupportServiceView$$State whenever it asks for this presenter's view state.
 */
class `SupportServiceViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SupportServiceView$$State`()
}
