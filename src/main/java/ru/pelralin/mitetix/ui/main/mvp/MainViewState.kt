package ru.pelralin.mitetix.ui.main.mvp

import android.text.SpannableString
import callbacks.Callback
import app.cards.callbacks.CardServiceCallbacks
import cards.CardServiceViewCommand
import viewcommands.SetValueCommand
import commands.ViewActionCommand
import listcommands.ListViewCommand
import app.mapactions.DialogViewCommand
import app.mapactions.StringViewCommand
import app.motion.TransitionState
import moxy.viewstate.MvpViewState
import moxy.viewstate.strategy.SkipStrategy
import app.presenter.callbacks.MvpPayloadCommand
import reading.CardReadResult
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog
import app.presenter.callbacks2.BooleanStateCommand
import app.presenter.callbacks2.SpannableTextCommand
import tariff.TariffDetailsArgs
import ticket.RecordTicketArgs
import app.viewcommands.CardReadMode
import viewcommands.OpenRecordTicketCommand
import viewcommands.SetFlagCommand
import viewcommands.SetStatesCommand
import viewcommands.ShowCardReadCommand
import viewcommands.ShowDialogCommand

// Records every view call as a command and forwards it to the attached views
open class `MainView$$State` : MvpViewState<MainView>(), MainView {

    /**
     * Every method follows the same order: build the command, pass it to viewCommands.beforeApply,
     * stop if no view is attached, call each attached view, then afterApply. beforeApply runs even
     * with no view, so the command strategy still sees calls made while detached. afterApply runs
     * only when views were present.
     */
    final override fun showServices(services: List<*>?) {
        // ListViewCommand also backs showItems, which passes 4 where this method passes 3.
        val command = ListViewCommand(services, 3)
        viewCommands.beforeApply(command)

        // Returning here skips both the view calls and afterApply, but the command has already
        // gone through beforeApply.
        if (hasNotView()) return

        // Every attached view gets the call with the same arguments, in the order views yields
        // them.
        views.forEach { view ->
            view.showServices(services)
        }

        viewCommands.afterApply(command)
    }

    /**
     * BooleanStateCommand backs four methods here: header, footer, content and actions. They take
     * 26, 27, 28 and 29, each used once.
     */
    final override fun setHeaderVisible(visible: Boolean) {
        val command = BooleanStateCommand(visible, 26)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setHeaderVisible(visible)
        }

        viewCommands.afterApply(command)
    }

    final override fun setFabVisibility(visible: Boolean) {
        // SetFlagCommand backs eleven methods in this class, and the numbers 0 to 10 are each used
        // by exactly one of them.
        val command = SetFlagCommand(visible, 3)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setFabVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    final override fun dismissRecordTicketDialog() {
        // This command carries the method name and SkipStrategy explicitly, matching the strategy
        // declared on MainView. The twelve ViewActionCommand methods here use the numbers 13 to
        // 24, each used once.
        val command = ViewActionCommand("dismissRecordTicketDialog", SkipStrategy::class.java, 13)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.dismissRecordTicketDialog()
        }

        viewCommands.afterApply(command)
    }

    final override fun setReadButtonState(enabled: Boolean) {
        val command = SetFlagCommand(enabled, 6)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setReadButtonState(enabled)
        }

        viewCommands.afterApply(command)
    }

    final override fun showEnterCardNumberDialog() {
        val command = ViewActionCommand("showEnterCardNumberDialog", SkipStrategy::class.java, 18)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showEnterCardNumberDialog()
        }

        viewCommands.afterApply(command)
    }

    final override fun showBonusAnimation(refUid: String?) {
        // StringViewCommand serves five methods here, numbered 20 to 24, each used once. A null
        // string is passed on to the views unchanged.
        val command = StringViewCommand(refUid, 24)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showBonusAnimation(refUid)
        }

        viewCommands.afterApply(command)
    }

    final override fun setCardServiceCallbacks(callbacks: CardServiceCallbacks?) {
        // MvpPayloadCommand takes no number and wraps callbacks, errors and transition states
        // alike.
        val command = MvpPayloadCommand(callbacks)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setCardServiceCallbacks(callbacks)
        }

        viewCommands.afterApply(command)
    }

    final override fun setContentVisible(visible: Boolean) {
        val command = BooleanStateCommand(visible, 28)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setContentVisible(visible)
        }

        viewCommands.afterApply(command)
    }

    final override fun showConfirmDialog(title: String?, message: String?, callback: Callback?) {
        // When several views are attached, each receives the same callback instance.
        val command = ShowDialogCommand(title, message, callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showConfirmDialog(title, message, callback)
        }

        viewCommands.afterApply(command)
    }

    final override fun showCenterContentContainer() {
        val command = ViewActionCommand("showCenterContentContainer", SkipStrategy::class.java, 17)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCenterContentContainer()
        }

        viewCommands.afterApply(command)
    }

    final override fun setCheckBoxState(checked: Boolean) {
        val command = SetFlagCommand(checked, 5)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setCheckBoxState(checked)
        }

        viewCommands.afterApply(command)
    }

    final override fun showCardReadingLoading() {
        val command = ViewActionCommand("showCardReadingLoading", SkipStrategy::class.java, 16)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCardReadingLoading()
        }

        viewCommands.afterApply(command)
    }

    final override fun hideNfcContainers() {
        val command = ViewActionCommand("hideNfcContainers", SkipStrategy::class.java, 14)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hideNfcContainers()
        }

        viewCommands.afterApply(command)
    }

    final override fun showGlobalError(text: String?) {
        val command = StringViewCommand(text, 21)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showGlobalError(text)
        }

        viewCommands.afterApply(command)
    }

    final override fun setButtonsVisibility(first: Boolean, second: Boolean, third: Boolean) {
        // The three flags keep their positions, both in the command and in the call to each view.
        val command = SetStatesCommand(first, second, third)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setButtonsVisibility(first, second, third)
        }

        viewCommands.afterApply(command)
    }

    final override fun openCardService(service: CardAvailableService?) {
        val command = CardServiceViewCommand(service, 3)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openCardService(service)
        }

        viewCommands.afterApply(command)
    }

    final override fun showCardError(error: Throwable?) {
        // A null error is forwarded as is, because nothing here checks it.
        val command = MvpPayloadCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCardError(error)
        }

        viewCommands.afterApply(command)
    }

    final override fun applyTransitionState(state: TransitionState?) {
        val command = MvpPayloadCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.applyTransitionState(state)
        }

        viewCommands.afterApply(command)
    }

    final override fun showRateAppDialog() {
        val command = ViewActionCommand("showRateAppDialog", SkipStrategy::class.java, 20)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showRateAppDialog()
        }

        viewCommands.afterApply(command)
    }

    final override fun showCardLayoutState(show: Boolean) {
        val command = SetFlagCommand(show, 10)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCardLayoutState(show)
        }

        viewCommands.afterApply(command)
    }

    final override fun showReadyToScan() {
        val command = ViewActionCommand("showReadyToScan", SkipStrategy::class.java, 22)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showReadyToScan()
        }

        viewCommands.afterApply(command)
    }

    final override fun setBarVisibility(visible: Boolean) {
        val command = SetFlagCommand(visible, 2)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setBarVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    final override fun setTitleText(text: SpannableString?) {
        // SpannableTextCommand is shared with setSubtitleText; the title passes 3 and the subtitle
        // passes 2.
        val command = SpannableTextCommand(text, 3)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setTitleText(text)
        }

        viewCommands.afterApply(command)
    }

    final override fun showNotificationsCount(count: Int) {
        // This method is declared by an interface MainView extends, not by MainView itself. It
        // still goes through the same command sequence.
        val command = SetValueCommand(count, 2)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showNotificationsCount(count)
        }

        viewCommands.afterApply(command)
    }

    final override fun setNfcAvailable(available: Boolean) {
        val command = SetFlagCommand(available, 4)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setNfcAvailable(available)
        }

        viewCommands.afterApply(command)
    }

    final override fun openRecordTicket(ticketArgs: RecordTicketArgs?, tariffArgs: TariffDetailsArgs?) {
        // Both argument objects reach the views exactly as given, and either may be null.
        val command = OpenRecordTicketCommand(ticketArgs, tariffArgs)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openRecordTicket(ticketArgs, tariffArgs)
        }

        viewCommands.afterApply(command)
    }

    final override fun setFooterVisible(visible: Boolean) {
        val command = BooleanStateCommand(visible, 27)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setFooterVisible(visible)
        }

        viewCommands.afterApply(command)
    }

    final override fun showListSelectorDialog(dialog: ListSelectorBottomDialog?) {
        // This method is inherited from one of MainView's super-interfaces, and the dialog
        // instance is handed to each view as given.
        val command = DialogViewCommand(dialog, 2)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showListSelectorDialog(dialog)
        }

        viewCommands.afterApply(command)
    }

    final override fun openTicketList(showSelector: Boolean) {
        val command = SetFlagCommand(showSelector, 8)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openTicketList(showSelector)
        }

        viewCommands.afterApply(command)
    }

    final override fun setActionsEnabled(enabled: Boolean) {
        val command = BooleanStateCommand(enabled, 29)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setActionsEnabled(enabled)
        }

        viewCommands.afterApply(command)
    }

    final override fun showCardReadResult(mode: CardReadMode?, result: CardReadResult?, isTopUp: Boolean) {
        // The mode, result and top-up flag are held in one command, so each view receives them
        // together in a single call.
        val command = ShowCardReadCommand(mode, result, isTopUp)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCardReadResult(mode, result, isTopUp)
        }

        viewCommands.afterApply(command)
    }

    final override fun setLoading(isLoading: Boolean) {
        // setLoading comes from an inherited interface, but it shares SetFlagCommand with
        // MainView's own flag methods and takes number 0.
        val command = SetFlagCommand(isLoading, 0)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setLoading(isLoading)
        }

        viewCommands.afterApply(command)
    }

    final override fun setProgressVisible(visibility: Boolean) {
        val command = SetFlagCommand(visibility, 1)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setProgressVisible(visibility)
        }

        viewCommands.afterApply(command)
    }

    final override fun setSubtitleText(text: SpannableString?) {
        val command = SpannableTextCommand(text, 2)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setSubtitleText(text)
        }

        viewCommands.afterApply(command)
    }

    final override fun setSkipButtonVisible(visible: Boolean) {
        val command = SetFlagCommand(visible, 7)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setSkipButtonVisible(visible)
        }

        viewCommands.afterApply(command)
    }

    final override fun showScanAnotherCardDialog() {
        val command = ViewActionCommand("showScanAnotherCardDialog", SkipStrategy::class.java, 23)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showScanAnotherCardDialog()
        }

        viewCommands.afterApply(command)
    }

    final override fun showErrorReadContainer() {
        val command = ViewActionCommand("showErrorReadContainer", SkipStrategy::class.java, 19)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showErrorReadContainer()
        }

        viewCommands.afterApply(command)
    }

    final override fun showCheckMessage(text: String?) {
        val command = StringViewCommand(text, 23)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCheckMessage(text)
        }

        viewCommands.afterApply(command)
    }

    final override fun showSnackMessage(message: String?) {
        val command = StringViewCommand(message, 20)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSnackMessage(message)
        }

        viewCommands.afterApply(command)
    }

    final override fun showRegionSelectorIfNeed(show: Boolean) {
        val command = SetFlagCommand(show, 9)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showRegionSelectorIfNeed(show)
        }

        viewCommands.afterApply(command)
    }

    final override fun onSuccessRecordedTicket() {
        val command = ViewActionCommand("onSuccessRecordedTicket", SkipStrategy::class.java, 15)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.onSuccessRecordedTicket()
        }

        viewCommands.afterApply(command)
    }

    final override fun showItems(items: List<*>?) {
        // This method passes 4 to ListViewCommand, while showServices passes 3.
        val command = ListViewCommand(items, 4)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showItems(items)
        }

        viewCommands.afterApply(command)
    }

    final override fun showWhyNeedTicketDialog() {
        val command = ViewActionCommand("showWhyNeedTicketDialog", SkipStrategy::class.java, 24)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showWhyNeedTicketDialog()
        }

        viewCommands.afterApply(command)
    }

    final override fun showSelectedRegion(name: String?) {
        // This method is declared by an inherited interface, and a null name is forwarded
        // unchanged.
        val command = StringViewCommand(name, 22)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSelectedRegion(name)
        }

        viewCommands.afterApply(command)
    }

    final override fun showReadCardContainer() {
        val command = ViewActionCommand("showReadCardContainer", SkipStrategy::class.java, 21)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showReadCardContainer()
        }

        viewCommands.afterApply(command)
    }
}
