/*
 * Records each call made on the record-ticket dialog's view as a command and hands it to whatever
 * views are attached. Every method follows one order: build a command from its arguments, pass it
 * to viewCommands.beforeApply, stop if no view is attached, otherwise call the same method on
 * every attached view, then pass the command to viewCommands.afterApply. The viewCommands queue
 * inherited from MvpViewState is the shared state, and what it keeps for views attached later
 * depends on each command's strategy. Several methods reuse one command class, such as
 * BooleanStateCommand or StringViewCommand, and differ only in the numeric argument passed to it.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.main.dialogs.record.mvp

import android.text.SpannableString
import app.mapactions.StringViewCommand
import app.motion.TransitionState
import app.presenter.callbacks2.BooleanStateCommand
import app.presenter.callbacks2.SpannableTextCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import servicecommands.CardServiceViewCommand
import viewcommands.ViewActionCommand
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ui.commands.ViewStateCommand

/**
 * Stands between the presenter and RecordTicketView: the presenter calls these methods on
 * viewState rather than on a view, so calls made while no view is attached still reach
 * beforeApply.
 */
class `RecordTicketView$$State` : MvpViewState<RecordTicketView>(), RecordTicketView {


    override fun setRepeatButtonVisible(isVisible: Boolean) {
        // The cast to ViewCommand<RecordTicketView> is unchecked, which is why the file suppresses
        // UNCHECKED_CAST.
        val command = BooleanStateCommand(isVisible, 22) as ViewCommand<RecordTicketView>
        // beforeApply runs even when no view is attached, so the queue sees the command whether or
        // not it is delivered now.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so afterApply only sees commands that were
        // delivered to the attached views.
        if (hasNotView()) return
        // Every attached view gets the same call with the same argument.
        views.forEach { it.setRepeatButtonVisible(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun setTimerText(text: String) {
        val command = StringViewCommand(text, 15) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setTimerText(text) }
        viewCommands.afterApply(command)
    }

    override fun setWriteAvailable(isAvailable: Boolean) {
        val command = BooleanStateCommand(isAvailable, 23) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setWriteAvailable(isAvailable) }
        viewCommands.afterApply(command)
    }

    override fun jumpToStartReadCardAnimation() {
        // The command carries the method's own name, taken by reference, and SkipStrategy. In Moxy
        // that strategy keeps nothing in the queue, so a view attached after this call never
        // receives it.
        val command = ViewActionCommand(::jumpToStartReadCardAnimation.name, SkipStrategy::class.java, 11) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.jumpToStartReadCardAnimation() }
        viewCommands.afterApply(command)
    }

    override fun dismissDialog() {
        val command = ViewActionCommand(::dismissDialog.name, SkipStrategy::class.java, 10) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissDialog() }
        viewCommands.afterApply(command)
    }

    override fun setErrorTitle(text: String) {
        val command = StringViewCommand(text, 16) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setErrorTitle(text) }
        viewCommands.afterApply(command)
    }

    override fun showCardService(cardService: CardAvailableService?) {
        // Unlike showWritableService and showUnwritableService, this takes a card service that may
        // be null, and the command is built from it either way.
        val command = CardServiceViewCommand(cardService, 0) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCardService(cardService) }
        viewCommands.afterApply(command)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        val command = BooleanStateCommand(isVisible, 20) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setProgressVisible(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun setErrorContainerVisible(isVisible: Boolean) {
        val command = BooleanStateCommand(isVisible, 21) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setErrorContainerVisible(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun setRepeatButtonText(text: String) {
        val command = StringViewCommand(text, 18) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setRepeatButtonText(text) }
        viewCommands.afterApply(command)
    }

    override fun setErrorMessage(text: String) {
        val command = StringViewCommand(text, 17) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setErrorMessage(text) }
        viewCommands.afterApply(command)
    }

    override fun setRepeatAppButtonVisible(isVisible: Boolean) {
        val command = BooleanStateCommand(isVisible, 24) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setRepeatAppButtonVisible(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun showRecordResult(recorded: TransitionState, isProgress: Boolean) {
        // Both arguments go into one command, so the result state and the progress flag reach the
        // view together.
        val command = ViewStateCommand(recorded, isProgress, 1) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showRecordResult(recorded, isProgress) }
        viewCommands.afterApply(command)
    }

    override fun showHintText(spannableString: SpannableString) {
        val command = SpannableTextCommand(spannableString, 1) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showHintText(spannableString) }
        viewCommands.afterApply(command)
    }

    override fun showSuccess() {
        // Like jumpToStartReadCardAnimation and dismissDialog, this one-off action is delivered
        // only if a view is attached at the moment of the call.
        val command = ViewActionCommand(::showSuccess.name, SkipStrategy::class.java, 12) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSuccess() }
        viewCommands.afterApply(command)
    }

    override fun showWritableService(cardService: CardAvailableService) {
        val command = CardServiceViewCommand(cardService, 1) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showWritableService(cardService) }
        viewCommands.afterApply(command)
    }

    override fun showUnwritableService(cardService: CardAvailableService) {
        val command = CardServiceViewCommand(cardService, 2) as ViewCommand<RecordTicketView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUnwritableService(cardService) }
        viewCommands.afterApply(command)
    }
}
