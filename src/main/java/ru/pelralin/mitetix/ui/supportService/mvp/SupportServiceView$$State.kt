package ru.pelralin.mitetix.ui.supportService.mvp

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records each call in viewCommands, then forwards it to every attached view; with no view
 * attached the call ends after beforeApply.
 */
class `SupportServiceView$$State` : MvpViewState<SupportServiceView>(), SupportServiceView {

    override fun loadUrl(url: String) {
        val command = LoadUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.loadUrl(url)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading(loading: Boolean) {
        val command = ShowLoadingCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading(loading)
        }

        viewCommands.afterApply(command)
    }

    class LoadUrlCommand(val url: String) :
        ViewCommand<SupportServiceView>("loadUrl", SkipStrategy::class.java) {
        override fun apply(view: SupportServiceView) = view.loadUrl(url)
    }

    class ShowLoadingCommand(val loading: Boolean) :
        ViewCommand<SupportServiceView>("showLoading", SkipStrategy::class.java) {
        override fun apply(view: SupportServiceView) = view.showLoading(loading)
    }
}
