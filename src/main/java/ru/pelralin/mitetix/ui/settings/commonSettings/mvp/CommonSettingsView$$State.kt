/*
 * Stands between the presenter and the attached views: each call builds a command, passes it to
 * the command queue, then forwards the call to every attached view. With no view attached, the
 * call returns right after beforeApply, so the queue sees the command but no view does and
 * afterApply is skipped. The integer given to each command differs between methods that share a
 * command class, such as 0, 1 and 2 for the three string calls.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.settings.commonSettings.mvp

import app.mapactions.BooleanViewCommand
import app.mapactions.DialogViewCommand
import app.mapactions.StringViewCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog

class `CommonSettingsView$$State` :
    MvpViewState<CommonSettingsView>(),
    CommonSettingsView {
    override fun showLocale(locale: String) {
        // The unchecked cast, allowed by the file-level suppression, fits the shared command class
        // to this view type.
        val command = StringViewCommand(locale, 1) as ViewCommand<CommonSettingsView>
        // This runs before the view check, so the queue receives the command even while no view is
        // attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showLocale(locale)
        }
        // Reached only after every attached view has received the call.
        viewCommands.afterApply(command)
    }

    override fun showRegionSelector(dialog: ListSelectorBottomDialog) {
        // Region and selector dialogs share DialogViewCommand and are told apart by 0 and 1.
        val command = DialogViewCommand(dialog, 0) as ViewCommand<CommonSettingsView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showRegionSelector(dialog)
        }
        viewCommands.afterApply(command)
    }

    override fun showSelectorDialog(dialog: ListSelectorBottomDialog) {
        val command = DialogViewCommand(dialog, 1) as ViewCommand<CommonSettingsView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showSelectorDialog(dialog)
        }
        viewCommands.afterApply(command)
    }

    override fun showCompatibilityStatus(compatibilityStatus: String) {
        val command = StringViewCommand(compatibilityStatus, 2) as ViewCommand<CommonSettingsView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showCompatibilityStatus(compatibilityStatus)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading(loading: Boolean) {
        // Showing and hiding go through one boolean command with the same integer, 0.
        val command = BooleanViewCommand(loading, 0) as ViewCommand<CommonSettingsView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showLoading(loading)
        }
        viewCommands.afterApply(command)
    }

    override fun showSelectedRegion(region: String) {
        val command = StringViewCommand(region, 0) as ViewCommand<CommonSettingsView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showSelectedRegion(region)
        }
        viewCommands.afterApply(command)
    }
}
