/*
 * Gives Moxy a new SplashView$$State to serve as the view state of SplashViewPresenter.
 */
package ru.pelralin.mitetix.ui.splash.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SplashViewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SplashView$$State`()
}
