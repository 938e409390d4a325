/*
 * Returns a new SettingsView$$State on every getViewState call, for SettingsViewPresenter's
 * viewState.
 */
package ru.pelralin.mitetix.ui.settings.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SettingsViewPresenter$$ViewStateProvider` : ViewStateProvider()
{
    override fun getViewState(): MvpViewState<out MvpView?>
    {
        return `SettingsView$$State`()
    }
}
