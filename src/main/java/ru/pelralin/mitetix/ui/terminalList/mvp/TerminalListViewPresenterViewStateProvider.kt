/*
 * Returns a new TerminalListView state object every time Moxy asks the provider for one.
 */
package ru.pelralin.mitetix.ui.terminalList.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TerminalListViewPresenter$$ViewStateProvider`() : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TerminalListView$$State`()
}
