/*
 * Sits between the presenter and the attached views: each call wraps its text in a
 * StringViewCommand, records it through beforeApply, forwards it to every attached view, then
 * calls afterApply. With no view attached it returns right after beforeApply, so afterApply is
 * skipped.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.aboutApp.mvp

import app.mapactions.StringViewCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand

class `AboutAppView$$State` : MvpViewState<AboutAppView>(), AboutAppView {

    override fun showAppVersion(text: String) {
        val command = StringViewCommand(text, 10) as ViewCommand<AboutAppView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAppVersion(text)
        }

        viewCommands.afterApply(command)
    }

    override fun showAccountTitle(accountTitle: String) {
        val command = StringViewCommand(accountTitle, 11) as ViewCommand<AboutAppView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAccountTitle(accountTitle)
        }

        viewCommands.afterApply(command)
    }
}
