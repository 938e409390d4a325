/*
 * Gives Moxy a new LoginConfirmView$$State each time getViewState is called for this presenter.
 */
package ru.pelralin.mitetix.ui.auth.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginConfirmViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LoginConfirmView$$State`()
    }
}
