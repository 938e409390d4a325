/*
 * Moxy view state for ReadCardDialogView. Each showState call becomes a command that passes
 * through the command queue's before-apply and after-apply hooks and is forwarded to every
 * attached view. The file-level suppression covers the unchecked cast to ViewCommand.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.orders.dialogs.readCard.mvp

import ui.commands.ViewStateCommand
import app.motion.TransitionState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand

class `ReadCardDialogView$$State` :
    MvpViewState<ReadCardDialogView>(),
    ReadCardDialogView {

    override fun showState(
        state: TransitionState,
        force: Boolean
    ) {
        val command = ViewStateCommand(state, force, 0) as ViewCommand<ReadCardDialogView>
        viewCommands.beforeApply(command)

        // When no view is attached, beforeApply has already run but the views and afterApply are
        // skipped.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showState(state, force)
        }

        viewCommands.afterApply(command)
    }

}
