/*
 * Moxy view that shows a notifications count; SkipStrategy means commands are not kept for replay
 * to a view attached later.
 */
package ru.pelralin.mitetix.navigation

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface UpdateNotificationsView : MvpView {

    fun showNotificationsCount(count: Int)
}
