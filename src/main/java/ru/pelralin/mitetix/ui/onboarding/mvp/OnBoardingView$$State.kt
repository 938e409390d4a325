package ru.pelralin.mitetix.ui.onboarding.mvp

import moxy.viewstate.MvpViewState
import viewcommands.SetValueCommand

/**
 * Records each call in viewCommands, then forwards it to every attached view.
 */
class `OnBoardingView$$State` : MvpViewState<OnBoardingView>(), OnBoardingView {

    override fun setNextPage(page: Int) {
        val command = SetValueCommand(page, 4)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setNextPage(page)
        }

        viewCommands.afterApply(command)
    }
}
