/*
 * Relays LoginConfirmViewPresenter's view calls to every attached LoginConfirmView. Each method
 * wraps its arguments in a view command and passes it to viewCommands.beforeApply. Only if a view
 * is attached does it call the same method on each view, and then afterApply. Because beforeApply
 * runs before the hasNotView check, the command's strategy decides what is kept for views that
 * attach later, while afterApply runs only after real delivery. The commands built here with
 * SkipStrategy::class.java name Moxy's strategy that keeps nothing for replay.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.auth.mvp

import android.text.SpannableString
import app.mapactions.StringViewCommand
import app.presenter.callbacks.MvpPayloadCommand
import viewcommands.ViewActionCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import app.viewcommands.ViewActionCommand as BooleanViewCommand
import app.auth.callbacks.ShowErrorMessageCommand

class `LoginConfirmView$$State` : MvpViewState<LoginConfirmView>(), LoginConfirmView {

    override fun showMaskedPhone(maskedPhone: String) {
        // The masked text itself is stored in the command, so the queue holds the string rather
        // than a way to rebuild it.
        val showMaskedPhoneCommand = StringViewCommand(maskedPhone, 25) as ViewCommand<LoginConfirmView>
        viewCommands.beforeApply(showMaskedPhoneCommand)

        // With no view attached the method stops here; the command has already been queued, and
        // afterApply is skipped because no view received it. Every method below keeps this same
        // order.
        if (hasNotView()) return

        for(view in views) {
            view.showMaskedPhone(maskedPhone)
        }

        viewCommands.afterApply(showMaskedPhoneCommand)
    }

    override fun setCode(code: CharArray) {
        val setCodeCommand = MvpPayloadCommand(code) as ViewCommand<LoginConfirmView>
        viewCommands.beforeApply(setCodeCommand)

        if (hasNotView()) return

        for(view in views) {
            view.setCode(code)
        }

        viewCommands.afterApply(setCodeCommand)
    }

    override fun clearAllSegmentsCode() {
        // Named command that carries no data; it is created with SkipStrategy, as are the focus,
        // highlight, keyboard and SMS-listener commands below.
        val clearAllSegmentsCodeCommand = ViewActionCommand("clearAllSegmentsCode", SkipStrategy::class.java, 25) as ViewCommand<LoginConfirmView>
        viewCommands.beforeApply(clearAllSegmentsCodeCommand)

        if (hasNotView()) return

        for(view in views) {
            view.clearAllSegmentsCode()
        }

        viewCommands.afterApply(clearAllSegmentsCodeCommand)
    }

    override fun requestFocusOnFirstCodeSegment() {
        val requestFocusOnFirstCodeSegmentCommand =
            ViewActionCommand("requestFocusOnFirstCodeSegment", SkipStrategy::class.java, 26) as ViewCommand<LoginConfirmView>
        viewCommands.beforeApply(requestFocusOnFirstCodeSegmentCommand)

        if (hasNotView()) return

        for(view in views) {
            view.requestFocusOnFirstCodeSegment()
        }

        viewCommands.afterApply(requestFocusOnFirstCodeSegmentCommand)
    }

    override fun updateBackgroundNotFilledCodeSegments() {
        val updateBackgroundNotFilledCodeSegmentsCommand =
            ViewActionCommand("updateBackgroundNotFilledCodeSegments", SkipStrategy::class.java, 29) as ViewCommand<LoginConfirmView>
        viewCommands.beforeApply(updateBackgroundNotFilledCodeSegmentsCommand)

        if (hasNotView()) return

        for(view in views) {
            view.updateBackgroundNotFilledCodeSegments()
        }

        viewCommands.afterApply(updateBackgroundNotFilledCodeSegmentsCommand)
    }

    override fun showKeyboard(show: Boolean) {
        val showKeyboardCommand = ViewActionCommand("showKeyboard", SkipStrategy::class.java, 27) as ViewCommand<LoginConfirmView>
        viewCommands.beforeApply(showKeyboardCommand)

        if (hasNotView()) return

        for(view in views) {
            view.showKeyboard(show)
        }

        viewCommands.afterApply(showKeyboardCommand)
    }

    override fun setResendEnabled(resendEnabled: Boolean) {
        // The flag is handed to the command along with its number, so the command keeps the value
        // that was sent to the views.
        val resendEnabledCommand = BooleanViewCommand(resendEnabled, 14) as ViewCommand<LoginConfirmView>
        viewCommands.beforeApply(resendEnabledCommand)

        if (hasNotView()) return

        for(view in views) {
            view.setResendEnabled(resendEnabled)
        }

        viewCommands.afterApply(resendEnabledCommand)
    }

    override fun startSMSListener() {
        val startSMSListenerCommand = ViewActionCommand("startSMSListener", SkipStrategy::class.java, 28) as ViewCommand<LoginConfirmView>
        viewCommands.beforeApply(startSMSListenerCommand)

        if (hasNotView()) return

        for(view in views) {
            view.startSMSListener()
        }

        viewCommands.afterApply(startSMSListenerCommand)
    }

    override fun showErrorMessage(error: SpannableString, isClearCode: Boolean) {
        // The error text and isClearCode go into one command, so the pair stays together in the
        // queue.
        val showErrorMessageCommand = ShowErrorMessageCommand(error, isClearCode) as ViewCommand<LoginConfirmView>
        viewCommands.beforeApply(showErrorMessageCommand)

        if (hasNotView()) return

        for(view in views) {
            view.showErrorMessage(error, isClearCode)
        }

        viewCommands.afterApply(showErrorMessageCommand)
    }

    override fun showLoading(loading: Boolean) {
        // showLoading comes from LoadingView rather than from LoginConfirmView's own methods, but
        // it is relayed in the same way.
        val isLoadingCommand = BooleanViewCommand(loading, 15) as ViewCommand<LoginConfirmView>
        viewCommands.beforeApply(isLoadingCommand)

        if (hasNotView()) return

        for(view in views) {
            view.showLoading(loading)
        }

        viewCommands.afterApply(isLoadingCommand)
    }
}
