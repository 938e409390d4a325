/*
 * Declares the two texts the about screen shows; SkipStrategy drops calls made while no view is
 * attached.
 */
package ru.pelralin.mitetix.ui.aboutApp.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface AboutAppView : MvpView {
    fun showAppVersion(text: String)
    fun showAccountTitle(accountTitle: String)
}
