/*
 * Moxy view state for ListSelectorView. Each method wraps its call in a ViewCommand and lets the
 * command store record it through beforeApply. If a view is attached, it forwards the call to
 * every attached view and then calls afterApply. With no view attached, it returns right after
 * beforeApply, so the command's strategy decides whether the call is ever replayed.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.shared.listSelectorDialog.mvp

import app.dialog.ListSelectorDialogData
import app.presenter.callbacks.MvpPayloadCommand
import viewcommands.ViewActionCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `ListSelectorView$$State` : MvpViewState<ListSelectorView>(), ListSelectorView {
    override fun showDialogData(dialogData: ListSelectorDialogData) {
        val cmd = MvpPayloadCommand(dialogData) as ViewCommand<ListSelectorView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (v in views) v.showDialogData(dialogData)
        viewCommands.afterApply(cmd)
    }

    override fun dismissDialog() {
        val cmd = ViewActionCommand("dismissDialog", SkipStrategy::class.java, 2) as ViewCommand<ListSelectorView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (v in views) v.dismissDialog()
        viewCommands.afterApply(cmd)
    }
}
