/*
 * Commands the main activity view accepts: progress and bottom bar visibility, plus
 * PermissionView's requests; SkipStrategy drops calls made while detached.
 */
package ru.pelralin.mitetix.ui.activity

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.permissions.PermissionView

@StateStrategyType(SkipStrategy::class)
interface ActivityView : MvpView, PermissionView {
    fun setProgressVisible(visible: Boolean)
    fun setBottomBarVisible(visible: Boolean)
}
