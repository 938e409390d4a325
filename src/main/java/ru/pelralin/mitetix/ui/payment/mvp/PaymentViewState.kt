/*
 * Forwards each PaymentView call from a presenter to every attached view and records it in Moxy's
 * command queue, so that a view attaching later can get the commands its strategy keeps. Each
 * method wraps its arguments in a shared command class together with an index. It casts that
 * command to ViewCommand<PaymentView>, which is why unchecked casts are suppressed for the whole
 * file. It then runs beforeApply, delivers the call to the views if there are any, and runs
 * afterApply. The queue (viewCommands) and the attached views (views) come from MvpViewState, and
 * every method follows the same order of steps.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.payment.mvp

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import callbacks.NoArgCommand
import callbacks.StatusCommand
import app.payment3.BooleanViewCommand
import app.payment3.StringViewCommand
import app.mapactions.StringViewCommand as TextCommand
import app.presenter.callbacks2.ReadCardDialogCommand
import app.presenter.callbacks2.TariffCommand
import app.viewcommands.ViewActionCommand
import viewstate.ViewStateCommand
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.ReadCardDialog

// The command classes are shared; the trailing number selects which view method a command replays.
open class `PaymentView$$State` : MvpViewState<PaymentView>(), PaymentView {

    final override fun showTitle(title: String) {
        // StringViewCommand also carries setHintText (index 1) and showMessage (index 2). Only the
        // index tells these three apart, so a new String method on this class needs an unused
        // index.
        val cmd = StringViewCommand(title, 0) as ViewCommand<PaymentView>
        // The command is recorded before the view check, so it reaches the queue even when no view
        // is attached. Whether it stays there depends on the strategy the command carries.
        viewCommands.beforeApply(cmd)
        // With no view attached, the method returns before afterApply. The strategy's
        // after-delivery step therefore runs only once at least one view has received the call.
        if (hasNotView()) return
        for (view in views) {
            view.showTitle(title)
        }
        // Runs only after every attached view has handled the call, which lets the strategy adjust
        // the queue after delivery.
        viewCommands.afterApply(cmd)
    }

    final override fun setBackEnabled(enabled: Boolean) {
        // ViewActionCommand indices in this class run from 24 to 29: back 24, progress 25, scan
        // button 26, card-number masking 27, tariff loading 28 and submit 29.
        val cmd = ViewActionCommand(enabled, 24) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setBackEnabled(enabled)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setProgressVisible(visible: Boolean) {
        val cmd = ViewActionCommand(visible, 25) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setProgressVisible(visible)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setPriceListVisible(visible: Boolean) {
        // BooleanViewCommand indices go from 0 to 9 with no gaps: price list 0, card input 1, card
        // scan 2, amount 3, form 4, price selection 5, card fields 6, pay button 7, showLoading 8
        // and retry 9.
        val cmd = BooleanViewCommand(visible, 0) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setPriceListVisible(visible)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun showScanLoading() {
        // NoArgCommand carries the view method's name and passes SkipStrategy explicitly. Its
        // indices here are 4 (clearFocusCardNumberInput), 5 (clearSelectedPriceRadioGroup) and 6
        // (showScanLoading).
        val cmd = NoArgCommand("showScanLoading", SkipStrategy::class.java, 6) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showScanLoading()
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setScanButtonEnabled(enabled: Boolean) {
        val cmd = ViewActionCommand(enabled, 26) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setScanButtonEnabled(enabled)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setCardInputVisible(visible: Boolean) {
        val cmd = BooleanViewCommand(visible, 1) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setCardInputVisible(visible)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setCardScanVisible(visible: Boolean) {
        val cmd = BooleanViewCommand(visible, 2) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setCardScanVisible(visible)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setCardNumberMasked(masked: Boolean) {
        val cmd = ViewActionCommand(masked, 27) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setCardNumberMasked(masked)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setAmountEditable(editable: Boolean) {
        val cmd = BooleanViewCommand(editable, 3) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setAmountEditable(editable)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setFormVisible(visible: Boolean) {
        val cmd = BooleanViewCommand(visible, 4) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setFormVisible(visible)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setTariffLoading(visible: Boolean) {
        val cmd = ViewActionCommand(visible, 28) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setTariffLoading(visible)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun clearSelectedPriceRadioGroup() {
        // Under SkipStrategy, beforeApply does not queue this command. A clear request made while
        // no view is attached is therefore not delivered when a view attaches later.
        val cmd = NoArgCommand("clearSelectedPriceRadioGroup", SkipStrategy::class.java, 5) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.clearSelectedPriceRadioGroup()
        }
        viewCommands.afterApply(cmd)
    }

    final override fun clearFocusCardNumberInput() {
        val cmd = NoArgCommand("clearFocusCardNumberInput", SkipStrategy::class.java, 4) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.clearFocusCardNumberInput()
        }
        viewCommands.afterApply(cmd)
    }

    final override fun openUri(uri: String) {
        // TextCommand is the aliased import, a class separate from StringViewCommand. Its indices
        // 28 (showCardError) and 29 (openUri) belong to its own range, apart from the
        // ViewActionCommand numbers.
        val cmd = TextCommand(uri, 29) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.openUri(uri)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setHintText(text: String) {
        val cmd = StringViewCommand(text, 1) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setHintText(text)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun showTariffData(tariffData: QuariVexData) {
        val cmd = TariffCommand(tariffData, 2) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showTariffData(tariffData)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setStatusMessage(message: String, isError: Boolean) {
        // StatusCommand takes isError first and message second, the reverse of this method's
        // parameter order. Unlike the other wrappers, it is given no index.
        val cmd = StatusCommand(isError, message) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setStatusMessage(message, isError)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun showMessage(message: String) {
        val cmd = StringViewCommand(message, 2) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showMessage(message)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setPriceSelectionEnabled(enabled: Boolean) {
        val cmd = BooleanViewCommand(enabled, 5) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setPriceSelectionEnabled(enabled)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setCardFieldsEnabled(enabled: Boolean) {
        val cmd = BooleanViewCommand(enabled, 6) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setCardFieldsEnabled(enabled)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setPayButtonEnabled(enabled: Boolean) {
        val cmd = BooleanViewCommand(enabled, 7) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setPayButtonEnabled(enabled)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * showLoading comes from LoadingView, not from PaymentView's own declarations, yet it goes
     * through the same queue using BooleanViewCommand index 8.
     */
    final override fun showLoading(loading: Boolean) {
        val cmd = BooleanViewCommand(loading, 8) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading(loading)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun showPriceList(items: List<*>) {
        // The list is passed untyped as List<*> into ViewStateCommand index 6, so element types
        // are not checked on this path.
        val cmd = ViewStateCommand(items, 6) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showPriceList(items)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setRetryVisible(visible: Boolean) {
        val cmd = BooleanViewCommand(visible, 9) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setRetryVisible(visible)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun showCardError(message: String) {
        // Card errors go through their own command rather than setStatusMessage, so they carry no
        // isError flag.
        val cmd = TextCommand(message, 28) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showCardError(message)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun setSubmitEnabled(enabled: Boolean) {
        // setSubmitEnabled (ViewActionCommand 29) and setPayButtonEnabled (BooleanViewCommand 7)
        // are separate commands, so setting one does not change the other.
        val cmd = ViewActionCommand(enabled, 29) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.setSubmitEnabled(enabled)
        }
        viewCommands.afterApply(cmd)
    }

    final override fun showReadCardDialog(dialog: ReadCardDialog) {
        // The caller builds the ReadCardDialog, and this method only forwards that object to each
        // attached view through ReadCardDialogCommand index 1.
        val cmd = ReadCardDialogCommand(dialog, 1) as ViewCommand<PaymentView>
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showReadCardDialog(dialog)
        }
        viewCommands.afterApply(cmd)
    }
}
