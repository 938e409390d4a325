/*
 * Gives Moxy a new CommonSettingsView$$State as the view state for CommonSettingsPresenter.
 */
package ru.pelralin.mitetix.ui.settings.commonSettings.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CommonSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CommonSettingsView$$State`()
}
