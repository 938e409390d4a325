/*
 * Moxy view state for NotificationsView. Each method wraps its arguments in a command, hands it to
 * viewCommands.beforeApply, then calls the same method on every attached view, then calls
 * afterApply. With no view attached it returns after beforeApply, so whether the command is
 * replayed later depends on how the queue and the command's strategy treated it.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.notifications.mvp

import snackbar.AlertButtonAction
import androidx.paging.PagingData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import app.presenter.callbacks.MvpPayloadCommand
import app.viewcommands.ShowSnackBarCommand
import app.viewcommands.ViewActionCommand

/**
 * The presenter's viewState. Every presenter call to the view passes through here rather than
 * reaching the fragment directly.
 */
class `NotificationsView$$State` : MvpViewState<NotificationsView>(), NotificationsView {

    override fun showNotifications(values: PagingData<Any>) {
        val command = MvpPayloadCommand(values) as ViewCommand<NotificationsView>
        viewCommands.beforeApply(command)

        // Returning early skips afterApply. The command is left as beforeApply stored or dropped
        // it.
        if (hasNotView()) return

        for (view in views) {
            view.showNotifications(values)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading(loading: Boolean) {
        // showLoading and updateBinding both use ViewActionCommand and are told apart only by its
        // second argument.
        val command = ViewActionCommand(loading, 18) as ViewCommand<NotificationsView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading(loading)
        }

        viewCommands.afterApply(command)
    }

    override fun refreshNotifications() {
        // The only command class declared in this file. The other methods use shared command types
        // from app.viewcommands and app.presenter.callbacks.
        val command = RefreshNotificationsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.refreshNotifications()
        }

        viewCommands.afterApply(command)
    }

    override fun updateBinding(loading: Boolean) {
        val command = ViewActionCommand(loading, 19) as ViewCommand<NotificationsView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateBinding(loading)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String, action: AlertButtonAction?) {
        val command = ShowSnackBarCommand(message, action) as ViewCommand<NotificationsView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message, action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy the command is not kept for later, so a refresh reaches only views
     * attached at the time of the call.
     */
    class RefreshNotificationsCommand :
        ViewCommand<NotificationsView>("refreshNotifications", SkipStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.refreshNotifications()
    }
}
