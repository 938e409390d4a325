/*
 * Records each SelectTariffView call as a Moxy command and forwards it to the attached views.
 * Every method follows the same order: build the command, register it with
 * viewCommands.beforeApply, and return early when no view is attached. Otherwise it calls the same
 * method on each view and then calls afterApply. Registering the command before the view check
 * lets its strategy keep it for replay to views that attach later.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.selectTariff.mvp

import app.payment3.BooleanViewCommand
import app.payment3.StringViewCommand
import app.mapactions.DialogViewCommand
import app.tariffs.TariffGroupItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog
import app.tariff.TicketState
import tariffcommands.ShowTariffDetailsCommand
import viewstate.ViewStateCommand

/**
 * ViewState for SelectTariffView.
 */
open class `SelectTariffView$$State` : MvpViewState<SelectTariffView>(), SelectTariffView {
    final override fun setTariffChoiceVisible(visible: Boolean) {
        // The cast to ViewCommand<SelectTariffView> is unchecked, and the file-level suppression
        // silences the warning for this cast and the same cast in every other method.
        val command = BooleanViewCommand(visible, 12) as ViewCommand<SelectTariffView>
        viewCommands.beforeApply(command)

        // With no view attached the call ends here, so afterApply runs only for commands that were
        // applied to views.
        if (hasNotView()) {
            return
        }

        // views may hold more than one view, and each one receives the same value.
        views.forEach { it.setTariffChoiceVisible(visible) }
        viewCommands.afterApply(command)
    }

    final override fun showLoading(isLoading: Boolean) {
        val command = BooleanViewCommand(isLoading, 11) as ViewCommand<SelectTariffView>
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoading(isLoading) }
        viewCommands.afterApply(command)
    }

    final override fun showTariffs(pages: List<TariffGroupItem>) {
        val command = ViewStateCommand(pages, 7) as ViewCommand<SelectTariffView>
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showTariffs(pages) }
        viewCommands.afterApply(command)
    }

    final override fun showTariffDetails(tariff: QuariVexData, ticketState: TicketState) {
        // The tariff and its ticket state travel in one command, so a replay restores them
        // together.
        val command = ShowTariffDetailsCommand(tariff, ticketState, 1) as ViewCommand<SelectTariffView>
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showTariffDetails(tariff, ticketState) }
        viewCommands.afterApply(command)
    }

    final override fun showSelectedRegion(name: String) {
        val command = StringViewCommand(name, 3) as ViewCommand<SelectTariffView>
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSelectedRegion(name) }
        viewCommands.afterApply(command)
    }

    final override fun showSelectorDialog(dialog: ListSelectorBottomDialog) {
        val command = DialogViewCommand(dialog, 4) as ViewCommand<SelectTariffView>
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSelectorDialog(dialog) }
        viewCommands.afterApply(command)
    }
}
