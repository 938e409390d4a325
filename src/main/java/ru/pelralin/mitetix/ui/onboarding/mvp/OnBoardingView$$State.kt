@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.onboarding.mvp

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import viewcommands.SetValueCommand

/**
 * Records each call in viewCommands, then forwards it to every attached view.
 */
class `OnBoardingView$$State` : MvpViewState<OnBoardingView>(), OnBoardingView {

    override fun setNextPage(page: Int) {
        val command = SetValueCommand(page, 4) as ViewCommand<OnBoardingView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setNextPage(page)
        }

        viewCommands.afterApply(command)
    }
}
