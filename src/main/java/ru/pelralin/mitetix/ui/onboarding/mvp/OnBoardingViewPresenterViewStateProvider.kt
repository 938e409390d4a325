/*
 * Gives Moxy the view state for OnBoardingViewPresenter: each getViewState call builds a new
 * OnBoardingView$$State.
 */
package ru.pelralin.mitetix.ui.onboarding.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnBoardingViewPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnBoardingView$$State`()
    }

}
