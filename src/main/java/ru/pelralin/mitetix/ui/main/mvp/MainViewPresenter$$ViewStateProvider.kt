/*
 * Supplies MainViewPresenter's view state: each getViewState call returns a new MainView$$State
 * instance.
 */
package ru.pelralin.mitetix.ui.main.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `MainViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainView$$State`()
    }
}
