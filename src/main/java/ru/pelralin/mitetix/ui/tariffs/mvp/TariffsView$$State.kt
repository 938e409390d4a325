/*
 * Moxy view state for TariffsView, where every method follows one pattern. It wraps the call's
 * arguments in a command and hands that command to viewCommands.beforeApply. Only if at least one
 * view is attached does it call the same method on each attached view and then call afterApply.
 * What beforeApply and afterApply do with a command depends on the strategy that command carries.
 * So whether a call made with no view attached later reaches a newly attached view differs from
 * command to command.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.tariffs.mvp

import callbacks.NoArgCommand
import viewstate.ViewStateCommand
import app.mapactions.DialogViewCommand
import app.mapactions.StringViewCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import app.observers.FlowType
import app.tariffs.TariffGroupItem
import app.presenter.callbacks.MvpPayloadCommand
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog
import app.tariff.TicketState
import tariffcommands.ShowTariffDetailsCommand
import viewcommands.SetValueCommand
import app.viewcommands.ViewActionCommand

class `TariffsView$$State` : MvpViewState<TariffsView>(), TariffsView {
    override fun showSelectorDialog(dialog: ListSelectorBottomDialog) {
        // The dialog object itself goes into the command, so it stays reachable for as long as the
        // command is kept.
        val command = DialogViewCommand(dialog, 3) as ViewCommand<TariffsView>
        viewCommands.beforeApply(command)

        // With no view attached, the call only reaches viewCommands: nothing is shown and
        // afterApply is not called.
        if (!hasNotView()) {
            // Several views can be attached at once, and each one gets the call.
            for (view in views) {
                view.showSelectorDialog(dialog)
            }

            viewCommands.afterApply(command)
            return
        }
    }

    override fun showLoading(visible: Boolean) {
        val command = ViewActionCommand(
            visible,
            21
        ) as ViewCommand<TariffsView>
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in views) {
                view.showLoading(visible)
            }

            viewCommands.afterApply(command)
            return
        }
    }

    override fun showNotificationsCount(count: Int) {
        // Counts from the presenter's attachView and from the fragment's EventBus handler both
        // pass through here.
        val command = SetValueCommand(count, 3) as ViewCommand<TariffsView>
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in views) {
                view.showNotificationsCount(count)
            }

            viewCommands.afterApply(command)
            return
        }
    }

    override fun setNotificationsVisible(visible: Boolean) {
        val command = ViewActionCommand(
            visible,
            20
        ) as ViewCommand<TariffsView>
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in views) {
                view.setNotificationsVisible(visible)
            }

            viewCommands.afterApply(command)
            return
        }
    }

    override fun showTariffDetails(tariff: QuariVexData, actionType: TicketState) {
        // Both arguments go into the command, so it holds everything the view call needs.
        val command = ShowTariffDetailsCommand(tariff, actionType, 0) as ViewCommand<TariffsView>
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in views) {
                view.showTariffDetails(tariff, actionType)
            }

            viewCommands.afterApply(command)
            return
        }
    }

    override fun showPages(pages: List<TariffGroupItem>) {
        // The command and the views receive the same list reference.
        val command = ViewStateCommand(pages, 5) as ViewCommand<TariffsView>
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in views) {
                view.showPages(pages)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun setTitle(title: String) {
        val command = StringViewCommand(title, 27) as ViewCommand<TariffsView>
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in views) {
                view.setTitle(title)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun setRegionVisible(visible: Boolean) {
        val command = ViewActionCommand(
            visible,
            22
        ) as ViewCommand<TariffsView>
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in views) {
                view.setRegionVisible(visible)
            }

            viewCommands.afterApply(command)
            return
        }
    }

    override fun showSelectedRegion(region: String) {
        val command = StringViewCommand(region, 26) as ViewCommand<TariffsView>
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in views) {
                view.showSelectedRegion(region)
            }

            viewCommands.afterApply(command)
            return
        }
    }


    override fun hideError() {
        // This command names SkipStrategy, under which Moxy keeps nothing, so a hideError call
        // made while no view is attached is dropped.
        val command = NoArgCommand("hideError", SkipStrategy::class.java, 3) as ViewCommand<TariffsView>

        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in views) {
                view.hideError()
            }

            viewCommands.afterApply(command)
        }
    }

    override fun setScreenType(screenType: FlowType) {
        val command = MvpPayloadCommand(screenType) as ViewCommand<TariffsView>

        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in views) {
                view.setScreenType(screenType)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * The fragment turns this call into a LoadingEvent post rather than changing a view itself.
     */
    override fun postToolbarVisibility(visible: Boolean) {
        val command = ViewActionCommand(
            visible,
            23
        ) as ViewCommand<TariffsView>
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view in views) {
                view.postToolbarVisibility(visible)
            }

            viewCommands.afterApply(command)
            return
        }
    }


}
