/*
 * Whenever Moxy asks this provider for a view state, it returns a new HelpView$$State.
 */
package ru.pelralin.mitetix.ui.help.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HelpViewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `HelpView$$State`()
    }
}
