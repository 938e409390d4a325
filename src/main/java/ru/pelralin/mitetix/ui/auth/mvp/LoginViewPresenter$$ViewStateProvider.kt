/*
 * Gives Moxy a new LoginView$$State each time getViewState is called for the login presenter.
 */
package ru.pelralin.mitetix.ui.auth.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LoginView$$State`()
    }
}
