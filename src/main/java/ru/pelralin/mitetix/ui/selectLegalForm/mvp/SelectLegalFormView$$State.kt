/*
 * View state that Moxy puts between the presenter and its attached views. Each method wraps its
 * call in a command and passes it to viewCommands before and after sending it to every attached
 * view. That lets the strategy declared in SelectLegalFormView decide which commands are kept and
 * replayed to a view that attaches later.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.selectLegalForm.mvp

import app.presenter.callbacks.MvpPayloadCommand
import app.viewcommands.ViewActionCommand
import legalform.LegalFormAdapter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand

class `SelectLegalFormView$$State` : MvpViewState<SelectLegalFormView>(), SelectLegalFormView {

    override fun setAdapter(adapter: LegalFormAdapter) {
        val command = MvpPayloadCommand(adapter) as ViewCommand<SelectLegalFormView>
        viewCommands.beforeApply(command)
        // With no view attached, the method returns after beforeApply. The call reaches no view,
        // and afterApply is not run.
        if (hasNotView()) return
        views.forEach {
            it.setAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }

    override fun showEmptyList(show: Boolean) {
        val command = ViewActionCommand(show, 11) as ViewCommand<SelectLegalFormView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showEmptyList(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading(visible: Boolean) {
        val command = ViewActionCommand(visible, 12) as ViewCommand<SelectLegalFormView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showLoading(visible)
        }
        viewCommands.afterApply(command)
    }
}
