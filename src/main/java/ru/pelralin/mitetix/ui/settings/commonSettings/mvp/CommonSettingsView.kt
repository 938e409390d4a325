/*
 * Declares the screen's own display calls on top of those from LoadingView and RegionSelectorView,
 * with Moxy's SkipStrategy as the default state strategy.
 */
package ru.pelralin.mitetix.ui.settings.commonSettings.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.region.RegionSelectorView
import ru.pelralin.mitetix.navigation.LoadingView
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog

@StateStrategyType(SkipStrategy::class)
interface CommonSettingsView :
    MvpView,
    LoadingView,
    RegionSelectorView {
    fun showLocale(locale: String)
    fun showRegionSelector(dialog: ListSelectorBottomDialog)
    fun showCompatibilityStatus(compatibilityStatus: String)
}
