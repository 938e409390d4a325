package ru.pelralin.mitetix.ui.selectTariff.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * ViewState provider for SelectTariffViewPresenter.
 * Provides SelectTariffView$$State for state management.
 */
open class `SelectTariffViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state object on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectTariffView$$State`()
    }
}
