/*
 * Relays ActivityView calls to every attached view. Each call wraps its argument in a command,
 * records it through beforeApply, delivers it, then calls afterApply. The two visibility commands
 * are BooleanStateCommand instances told apart by the numbers 18 and 19. With no view attached,
 * each method stops after beforeApply.
 */
package ru.pelralin.mitetix.ui.activity

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import permissioncommands.PermissionCommand
import app.permissions.PermissionRequest
import app.presenter.callbacks2.BooleanStateCommand

class `ActivityView$$State` : MvpViewState<ActivityView>(), ActivityView {
    override fun setProgressVisible(visible: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val command = BooleanStateCommand(visible, 18) as ViewCommand<ActivityView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setProgressVisible(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setBottomBarVisible(visible: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val command = BooleanStateCommand(visible, 19) as ViewCommand<ActivityView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setBottomBarVisible(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Handles the PermissionView part of ActivityView the same way, so permission requests also
     * pass through the command list, as a PermissionCommand.
     */
    override fun requestPermissions(request: PermissionRequest) {
        val command = PermissionCommand(request, 1)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.requestPermissions(request)
        }

        viewCommands.afterApply(command)
    }
}
