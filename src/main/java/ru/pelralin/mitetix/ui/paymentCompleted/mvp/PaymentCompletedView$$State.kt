/*
 * Moxy view state for PaymentCompletedView: the presenter calls these methods instead of the
 * fragment. Each method wraps its argument in a command object, hands it to viewCommands, and
 * forwards the call to every attached view. Commands are registered before the view check, so a
 * call made while no view is attached can still reach a view attached later, if its command is
 * kept. Text calls use StringViewCommand, visibility and loading calls use BooleanViewCommand, and
 * the styled description uses SpannableTextCommand, each created with its own number. The
 * file-level suppression covers the unchecked casts to ViewCommand<PaymentCompletedView>.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.paymentCompleted.mvp

import android.text.SpannableString
import app.payment3.BooleanViewCommand
import app.payment3.StringViewCommand
import app.presenter.callbacks2.SpannableTextCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand

/**
 * Automatically generated ViewState
 */
class `PaymentCompletedView$$State` : MvpViewState<PaymentCompletedView>(), PaymentCompletedView {

	/**
	 * @see PaymentCompletedView.showNumber
	 */
	override fun showNumber(orderId: String) {
		// The command keeps orderId and the number 8; the cast only changes the static type to
		// ViewCommand<PaymentCompletedView>.
		val showNumberCommand =  StringViewCommand(orderId, 8) as ViewCommand<PaymentCompletedView>

		// Lets the command queue record or replace this command before anything is shown, so a
		// view attached later can still receive it.
		viewCommands.beforeApply(showNumberCommand)

		// With no view attached the method stops here: the value lives only in the queue, and
		// afterApply is not called.
		if (hasNotView()) return

		// Every attached view gets the same value in one pass.
		views.forEach { it.showNumber(orderId) }

		// Runs only after all views have applied the value, giving the queue its chance to keep or
		// drop the command.
		viewCommands.afterApply(showNumberCommand)
	}

	/**
	 * @see PaymentCompletedView.showSpannableText
	 */
	override fun showSpannableText(spannableBuilder: SpannableString) {
		// Unlike the plain text calls, this one wraps a SpannableString in SpannableTextCommand so
		// styled text goes through the same queue.
		val showSpannableTextCommand =  SpannableTextCommand(spannableBuilder, 4) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(showSpannableTextCommand)

		if (hasNotView()) return

		views.forEach { it.showSpannableText(spannableBuilder) }

		viewCommands.afterApply(showSpannableTextCommand)
	}

	/**
	 * @see PaymentCompletedView.setIconVisible
	 */
	override fun setIconVisible(isVisible: Boolean) {
		// Boolean calls follow the same register, check, forward and afterApply sequence, with
		// BooleanViewCommand in place of StringViewCommand.
		val setIconVisibleCommand =  BooleanViewCommand(isVisible, 21) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(setIconVisibleCommand)

		if (hasNotView()) return

		views.forEach { it.setIconVisible(isVisible) }

		viewCommands.afterApply(setIconVisibleCommand)
	}

	/**
	 * @see PaymentCompletedView.showPaymentType
	 */
	override fun showPaymentType(string: String) {
		val showPaymentTypeCommand =  StringViewCommand(string, 9) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(showPaymentTypeCommand)

		if (hasNotView()) return

		views.forEach { it.showPaymentType(string) }

		viewCommands.afterApply(showPaymentTypeCommand)
	}

	/**
	 * @see PaymentCompletedView.showAmount
	 */
	override fun showAmount(s: String) {
		val showAmountCommand =  StringViewCommand(s, 14) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(showAmountCommand)

		if (hasNotView()) return

		views.forEach { it.showAmount(s) }

		viewCommands.afterApply(showAmountCommand)
	}

	/**
	 * @see PaymentCompletedView.setActionVisible
	 */
	override fun setActionVisible(isVisible: Boolean) {
		val setActionVisibleCommand =  BooleanViewCommand(isVisible, 18) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(setActionVisibleCommand)

		if (hasNotView()) return

		views.forEach { it.setActionVisible(isVisible) }

		viewCommands.afterApply(setActionVisibleCommand)
	}

	/**
	 * @see PaymentCompletedView.showTitle
	 */
	override fun showTitle(string: String) {
		// In the fragment this posts a ToolbarEvent, so each delivery of the command, a replay
		// included, posts the title event again.
		val showTitleCommand =  StringViewCommand(string, 13) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(showTitleCommand)

		if (hasNotView()) return

		views.forEach { it.showTitle(string) }

		viewCommands.afterApply(showTitleCommand)
	}

	/**
	 * @see PaymentCompletedView.showMessage
	 */
	override fun showMessage(string: String) {
		val showMessageCommand =  StringViewCommand(string, 7) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(showMessageCommand)

		if (hasNotView()) return

		views.forEach { it.showMessage(string) }

		viewCommands.afterApply(showMessageCommand)
	}

	/**
	 * @see PaymentCompletedView.showPrimaryButtonText
	 */
	override fun showPrimaryButtonText(string: String) {
		val showPrimaryButtonTextCommand =  StringViewCommand(string, 10) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(showPrimaryButtonTextCommand)

		if (hasNotView()) return

		views.forEach { it.showPrimaryButtonText(string) }

		viewCommands.afterApply(showPrimaryButtonTextCommand)
	}

	/**
	 * @see PaymentCompletedView.setHeaderVisible
	 */
	override fun setHeaderVisible(isVisible: Boolean) {
		val setHeaderVisibleCommand =  BooleanViewCommand(isVisible, 17) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(setHeaderVisibleCommand)

		if (hasNotView()) return

		views.forEach { it.setHeaderVisible(isVisible) }

		viewCommands.afterApply(setHeaderVisibleCommand)
	}

	/**
	 * @see PaymentCompletedView.setSecondaryButtonVisible
	 */
	override fun setSecondaryButtonVisible(isVisible: Boolean) {
		val setSecondaryButtonVisibleCommand =  BooleanViewCommand(isVisible, 20) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(setSecondaryButtonVisibleCommand)

		if (hasNotView()) return

		views.forEach { it.setSecondaryButtonVisible(isVisible) }

		viewCommands.afterApply(setSecondaryButtonVisibleCommand)
	}

	/**
	 * @see PaymentCompletedView.showLoading
	 */
	override fun showLoading(state: Boolean) {
		// Loading state goes through the same queue as the screen's values, so a view attached
		// while a request runs can still be given the latest flag if the command is kept.
		val setLoaderVisibleCommand =  BooleanViewCommand(state, 19) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(setLoaderVisibleCommand)

		if (hasNotView()) return

		views.forEach { it.showLoading(state) }

		viewCommands.afterApply(setLoaderVisibleCommand)
	}

	/**
	 * @see PaymentCompletedView.setPrimaryButtonVisible
	 */
	override fun setPrimaryButtonVisible(isVisible: Boolean) {
		val setPrimaryButtonVisibleCommand =  BooleanViewCommand(isVisible, 22) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(setPrimaryButtonVisibleCommand)

		if (hasNotView()) return

		views.forEach { it.setPrimaryButtonVisible(isVisible) }

		viewCommands.afterApply(setPrimaryButtonVisibleCommand)
	}

	/**
	 * @see PaymentCompletedView.showDate
	 */
	override fun showDate(date: String) {
		val showDateCommand =  StringViewCommand(date, 6) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(showDateCommand)

		if (hasNotView()) return

		views.forEach { it.showDate(date) }

		viewCommands.afterApply(showDateCommand)
	}

	/**
	 * @see PaymentCompletedView.showName
	 */
	override fun showName(string: String) {
		val showNameCommand =  StringViewCommand(string, 12) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(showNameCommand)

		if (hasNotView()) return

		views.forEach { it.showName(string) }

		viewCommands.afterApply(showNameCommand)
	}

	/**
	 * @see PaymentCompletedView.setDescriptionVisible
	 */
	override fun setDescriptionVisible(isVisible: Boolean) {
		val setDescriptionVisibleCommand =  BooleanViewCommand(isVisible, 23) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(setDescriptionVisibleCommand)

		if (hasNotView()) return

		views.forEach { it.setDescriptionVisible(isVisible) }

		viewCommands.afterApply(setDescriptionVisibleCommand)
	}

	/**
	 * @see PaymentCompletedView.showPhoneNumber
	 */
	override fun showPhoneNumber(s: String) {
		// The phone number reaches the view exactly as passed here; this state applies no
		// formatting.
		val showPhoneNumberCommand =  StringViewCommand(s, 11) as ViewCommand<PaymentCompletedView>

		viewCommands.beforeApply(showPhoneNumberCommand)

		if (hasNotView()) return

		views.forEach { it.showPhoneNumber(s) }

		viewCommands.afterApply(showPhoneNumberCommand)
	}

}
