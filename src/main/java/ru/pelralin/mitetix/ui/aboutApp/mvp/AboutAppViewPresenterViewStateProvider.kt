/*
 * Gives Moxy the view state for AboutAppViewPresenter, creating a new AboutAppView$$State on every
 * call.
 */
package ru.pelralin.mitetix.ui.aboutApp.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AboutAppViewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AboutAppView$$State`()
    }
}
