/*
 * Moxy view state for SplashView. showLoading wraps its flag in a BooleanViewCommand and records
 * it. If views are attached, it forwards the call to each of them and marks the command applied.
 */
package ru.pelralin.mitetix.ui.splash.mvp

import app.mapactions.BooleanViewCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand

class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {
    override fun showLoading(loading: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val cmd = BooleanViewCommand(loading, 14) as ViewCommand<SplashView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (v in views) v.showLoading(loading)
        viewCommands.afterApply(cmd)
    }
}
