/*
 * View contract for the support presenter; under SkipStrategy, commands sent while no view is
 * attached are dropped, not replayed.
 */
package ru.pelralin.mitetix.ui.supportService.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.navigation.LoadingView

@StateStrategyType(SkipStrategy::class)
interface SupportServiceView : MvpView, LoadingView {

    fun loadUrl(url: String)
}
