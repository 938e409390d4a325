/*
 * Relays each HelpView call from the presenter to the attached views. Every method first wraps its
 * arguments in a command and hands it to viewCommands.beforeApply. It then returns at once if no
 * view is attached. Otherwise it calls the same method on each attached view and finally passes
 * the command to viewCommands.afterApply. The suppression covers the unchecked casts of each
 * command to ViewCommand<HelpView>. Each command also takes an integer as its second argument.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.help.mvp

import viewcommands.SetValueCommand
import viewcommands.ViewActionCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import app.mapactions.BooleanViewCommand
import app.mapactions.StringViewCommand
import viewstate.ViewStateCommand

class `HelpView$$State` : MvpViewState<HelpView>(), HelpView {
    override fun showNotificationsCount(notificationsCount: Int) {
        val command = SetValueCommand(notificationsCount, 1) as ViewCommand<HelpView>
        viewCommands.beforeApply(command)

        // With no view attached, beforeApply has still received the command, but afterApply is
        // never reached.
        if (hasNotView())
            return

        // Each attached view gets the call, in the order that views returns them.
        for (view in views) {
            view.showNotificationsCount(notificationsCount)
        }

        viewCommands.afterApply(command)
    }

    override fun openSupportChat() {
        // Unlike the other methods, this command names its method and passes SkipStrategy
        // explicitly.
        val command = ViewActionCommand("openSupportChat", SkipStrategy::class.java, 1) as ViewCommand<HelpView>
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.openSupportChat()
        }

        viewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = StringViewCommand(title, 7) as ViewCommand<HelpView>
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.setTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        val command = BooleanViewCommand(isVisible, 11) as ViewCommand<HelpView>
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.setEmptyVisible(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun setErrorVisible(isVisible: Boolean) {
        val command = BooleanViewCommand(isVisible, 12) as ViewCommand<HelpView>
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.setErrorVisible(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = StringViewCommand(message, 6) as ViewCommand<HelpView>
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading(isVisible: Boolean) {
        val command = BooleanViewCommand(isVisible, 13) as ViewCommand<HelpView>
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showLoading(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The presenter reaches this method after every load and after every expand or collapse,
     * always with the full list.
     */
    override fun showItems(items: List<Any>) {
        val command = ViewStateCommand(items, 0) as ViewCommand<HelpView>
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showItems(items)
        }

        viewCommands.afterApply(command)
    }
}
