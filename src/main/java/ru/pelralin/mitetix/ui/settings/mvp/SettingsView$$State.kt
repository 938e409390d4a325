/*
 * Passes each SettingsView call from the presenter to whatever views are attached. Each call is
 * wrapped in a command object, handed to viewCommands, sent to every view in views, and then
 * reported through afterApply. The command's strategy decides whether it is kept for a view that
 * attaches later; only setTitle names its strategy directly. With no view attached, the call stops
 * right after beforeApply. All methods follow these same steps and differ only in the command type
 * and the values it carries.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.settings.mvp

import viewcommands.SetValueCommand
import viewcommands.ViewActionCommand
import app.presenter.callbacks.MvpPayloadCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import ru.pelralin.mitetix.ui.settings.dialogs.LogoutDialog
import app.mapactions.BooleanViewCommand
import app.mapactions.StringViewCommand

open class `SettingsView$$State` : MvpViewState<SettingsView>(), SettingsView
{
    final override fun setTitle()
    {
        // SkipStrategy is passed explicitly, so this command is not stored for later views. The
        // cast lets it enter viewCommands, which is typed for SettingsView.
        val currentCommand = ViewActionCommand("setTitle", SkipStrategy::class.java, 0) as ViewCommand<SettingsView>

        // This runs before the view check, so the strategy sees the command even when nothing is
        // attached.
        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
        {
            return
        }

        // views may hold several instances, and each one receives the same call.
        for (view in views)
        {
            view.setTitle()
        }

        // afterApply lets the strategy update its queue once the call has reached the views.
        viewCommands.afterApply(currentCommand)
    }

    final override fun setNotificationsEnabled(enabled: Boolean)
    {
        // The flag is captured in the command itself, together with a number that this class never
        // reads.
        val currentCommand = BooleanViewCommand(enabled, 8) as ViewCommand<SettingsView>

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
        {
            return
        }

        for (view in views)
        {
            view.setNotificationsEnabled(enabled)
        }

        viewCommands.afterApply(currentCommand)
    }

    final override fun showNotificationsCount(count: Int)
    {
        // SetValueCommand gets the count and the same number 0 that setTitle's command uses; this
        // class reads neither.
        val currentCommand = SetValueCommand(count, 0) as ViewCommand<SettingsView>

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
        {
            return
        }

        for (view in views)
        {
            view.showNotificationsCount(count)
        }

        viewCommands.afterApply(currentCommand)
    }

    final override fun setDeviceCompatibilityStatus(status: String)
    {
        val currentCommand =
            StringViewCommand(status, 5) as ViewCommand<SettingsView>

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
        {
            return
        }

        for (view in views)
        {
            view.setDeviceCompatibilityStatus(status)
        }

        viewCommands.afterApply(currentCommand)
    }

    final override fun setGmsFlowVisible(visible: Boolean)
    {
        val currentCommand = BooleanViewCommand(visible, 10) as ViewCommand<SettingsView>

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
        {
            return
        }

        for (view in views)
        {
            view.setGmsFlowVisible(visible)
        }

        viewCommands.afterApply(currentCommand)
    }

    final override fun showLoading(loading: Boolean)
    {
        val currentCommand = BooleanViewCommand(loading, 9) as ViewCommand<SettingsView>

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
        {
            return
        }

        for (view in views)
        {
            view.showLoading(loading)
        }

        viewCommands.afterApply(currentCommand)
    }

    final override fun setMultipleRecordEnabled(enabled: Boolean)
    {
        val currentCommand = BooleanViewCommand(enabled, 7) as ViewCommand<SettingsView>

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
        {
            return
        }

        for (view in views)
        {
            view.setMultipleRecordEnabled(enabled)
        }

        viewCommands.afterApply(currentCommand)
    }

    final override fun setExperimentalFeaturesEnabled(enabled: Boolean)
    {
        val currentCommand = BooleanViewCommand(enabled, 6) as ViewCommand<SettingsView>

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
        {
            return
        }

        for (view in views)
        {
            view.setExperimentalFeaturesEnabled(enabled)
        }

        viewCommands.afterApply(currentCommand)
    }

    final override fun showLogoutDialog(data: LogoutDialog)
    {
        // MvpPayloadCommand takes only the dialog data, with no number, unlike the other commands
        // here.
        val currentCommand = MvpPayloadCommand(data) as ViewCommand<SettingsView>

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
        {
            return
        }

        for (view in views)
        {
            view.showLogoutDialog(data)
        }

        viewCommands.afterApply(currentCommand)
    }
}
