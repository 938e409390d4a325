/*
 * Moxy view state for MainView and the view interfaces it extends. Each override builds a command
 * from its arguments and passes it to viewCommands.beforeApply. It then stops if no view is
 * attached; otherwise it calls the same method on every attached view and finally passes the
 * command to viewCommands.afterApply. Because beforeApply runs before the attachment check, a call
 * made with no view attached still reaches the command queue, where the command's strategy decides
 * whether it is replayed later. Several command classes are shared between methods and differ only
 * in an integer argument. The suppression covers the cast of every command to
 * ViewCommand<MainView>.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.main.mvp

import android.text.SpannableString
import app.callbacks.Callback
import app.cards.callbacks.CardServiceCallbacks
import app.crash.CompositeSecurityHelper
import servicecommands.CardServiceViewCommand
import viewcommands.SetValueCommand
import viewcommands.ViewActionCommand
import viewstate.ViewStateCommand
import app.mapactions.DialogViewCommand
import app.mapactions.StringViewCommand
import app.motion.TransitionState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import app.presenter.callbacks.MvpPayloadCommand
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.core.schemas.models.CardCurrentService
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog
import app.presenter.callbacks2.BooleanStateCommand
import app.presenter.callbacks2.SpannableTextCommand
import app.args.TariffDetailsArgs
import ticket.RecordTicketArgs
import app.viewcommands.CardReadMode
import app.viewcommands.NextReadCardStateCommand
import app.viewcommands.ShowErrorCommand
import app.viewcommands.ShowNfcDisabledCommand
import app.viewcommands.ShowSnackBarCommand
import app.viewcommands.ViewActionCommand as SetFlagCommand

// Records every view call as a command and forwards it to the attached views
open class `MainView$$State` : MvpViewState<MainView>(), MainView {
    final override fun showServiceList(services: List<Any>) {
        // ViewStateCommand also backs showTicketList, which passes 4 where this method passes 3.
        val command = ViewStateCommand(services, 3) as ViewCommand<MainView>
        // This runs even when no view is attached, so the command's strategy sees every call,
        // including those made while the screen is detached.
        viewCommands.beforeApply(command)

        // When no view is attached the method returns here, so neither the direct view calls nor
        // afterApply happen for this command.
        if (hasNotView()) return

        // Views receive the original arguments rather than the command object, one after another
        // in the order the views collection yields them.
        views.forEach { view ->
            view.showServiceList(services)
        }

        // afterApply runs only once every attached view has been called; if a view throws, this
        // line is never reached and the command stays as beforeApply left it.
        viewCommands.afterApply(command)
    }

    /**
     * BooleanStateCommand backs four methods here: back button, checkbox, scan button and skip.
     * They take 26, 27, 28 and 29, each used once.
     */
    final override fun setBackButtonVisible(visible: Boolean) {
        // Under type erasure the cast checks only that the object is a ViewCommand; the MainView
        // type argument goes unchecked, which is why the file suppresses UNCHECKED_CAST.
        val command = BooleanStateCommand(visible, 26) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setBackButtonVisible(visible)
        }

        viewCommands.afterApply(command)
    }

    final override fun setProgressVisible(visible: Boolean) {
        // SetFlagCommand is the import alias for app.viewcommands.ViewActionCommand, a different
        // class from the viewcommands.ViewActionCommand used by the no-argument methods. It backs
        // eleven flag methods numbered 0 to 10, each number used once.
        val command = SetFlagCommand(visible, 3) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setProgressVisible(visible)
        }

        viewCommands.afterApply(command)
    }

    final override fun dismissRecordTicketDialog() {
        // This ViewActionCommand takes the method's own name as a string, SkipStrategy and a
        // number. Twelve no-argument methods use it with the numbers 13 through 24, each once. The
        // SkipStrategy passed here matches the annotation on MainView.
        val command = ViewActionCommand("dismissRecordTicketDialog", SkipStrategy::class.java, 13) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.dismissRecordTicketDialog()
        }

        viewCommands.afterApply(command)
    }

    final override fun setNfcEnabled(value: Boolean) {
        // This carries a single flag; the three-part NFC state goes through setNfcState and its
        // own command class instead.
        val command = SetFlagCommand(value, 6) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setNfcEnabled(value)
        }

        viewCommands.afterApply(command)
    }

    final override fun showEnterCardNumberDialog() {
        val command = ViewActionCommand("showEnterCardNumberDialog", SkipStrategy::class.java, 18) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showEnterCardNumberDialog()
        }

        viewCommands.afterApply(command)
    }

    final override fun showMessage(message: String) {
        // StringViewCommand backs five text methods: showCardMessage 20, showToast 21,
        // showSelectedRegion 22, showTicketMessage 23 and this one 24. The same numbers also occur
        // in ViewActionCommand, which is a separate class.
        val command = StringViewCommand(message, 24) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    final override fun showErrorDialog(data: CompositeSecurityHelper) {
        // MvpPayloadCommand takes no number and wraps dialog data, errors and tariff details
        // alike.
        val command = MvpPayloadCommand(data) as ViewCommand<MainView>
        // The CompositeSecurityHelper instance goes into the command and reaches each view
        // unchanged.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showErrorDialog(data)
        }

        viewCommands.afterApply(command)
    }

    final override fun setScanButtonEnabled(value: Boolean) {
        val command = BooleanStateCommand(value, 28) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setScanButtonEnabled(value)
        }

        viewCommands.afterApply(command)
    }

    final override fun showInfoDialog(header: String, description: String, dialogCallback: Callback) {
        // The info dialog travels in ShowErrorCommand, which holds header, description and
        // callback together; the same callback instance is handed to every attached view.
        val command = ShowErrorCommand(header, description, dialogCallback) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showInfoDialog(header, description, dialogCallback)
        }

        viewCommands.afterApply(command)
    }

    final override fun showCenterContentContainer() {
        val command = ViewActionCommand("showCenterContentContainer", SkipStrategy::class.java, 17) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCenterContentContainer()
        }

        viewCommands.afterApply(command)
    }

    final override fun setRefreshVisible(value: Boolean) {
        val command = SetFlagCommand(value, 5) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setRefreshVisible(value)
        }

        viewCommands.afterApply(command)
    }

    final override fun showCardReadingLoading() {
        // Like the other no-argument methods, this command is told apart from its siblings only by
        // its name string and number.
        val command = ViewActionCommand("showCardReadingLoading", SkipStrategy::class.java, 16) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCardReadingLoading()
        }

        viewCommands.afterApply(command)
    }

    final override fun hideNfcContainers() {
        val command = ViewActionCommand("hideNfcContainers", SkipStrategy::class.java, 14) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hideNfcContainers()
        }

        viewCommands.afterApply(command)
    }

    final override fun showToast(message: String) {
        // showToast shares StringViewCommand with showMessage; only the number differs, 21 here
        // against 24 there.
        val command = StringViewCommand(message, 21) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    final override fun setNfcState(isNfcAvailableOnPhone: Boolean,
        isNfcAvailableOnPhoneAndEnabled: Boolean,
        nfcMeetsRequirement: Boolean
    ) {
        // ShowNfcDisabledCommand is built for every call, including when all three flags are true,
        // so its name does not limit it to the disabled case.
        val command = ShowNfcDisabledCommand(isNfcAvailableOnPhone, isNfcAvailableOnPhoneAndEnabled, nfcMeetsRequirement) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setNfcState(isNfcAvailableOnPhone, isNfcAvailableOnPhoneAndEnabled, nfcMeetsRequirement)
        }

        viewCommands.afterApply(command)
    }

    final override fun showCardService(cardService: CardAvailableService) {
        // CardServiceViewCommand appears only here in this class, carrying one
        // CardAvailableService with number 3.
        val command = CardServiceViewCommand(cardService, 3) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCardService(cardService)
        }

        viewCommands.afterApply(command)
    }

    final override fun showError(ex: Throwable) {
        // showError and showErrorDialog both use MvpPayloadCommand; only the payload type and the
        // view method called below tell them apart.
        val command = MvpPayloadCommand(ex) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showError(ex)
        }

        viewCommands.afterApply(command)
    }

    final override fun showCardErrorInfo(tariffDetailsArgs: TariffDetailsArgs) {
        // The tariff arguments are wrapped unchanged, and each view's showCardErrorInfo receives
        // the same object.
        val command = MvpPayloadCommand(tariffDetailsArgs) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCardErrorInfo(tariffDetailsArgs)
        }

        viewCommands.afterApply(command)
    }

    final override fun showRateAppDialog() {
        val command = ViewActionCommand("showRateAppDialog", SkipStrategy::class.java, 20) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showRateAppDialog()
        }

        viewCommands.afterApply(command)
    }

    final override fun setCardReaderVisible(value: Boolean) {
        // With 10, this is the highest SetFlagCommand number used in the class.
        val command = SetFlagCommand(value, 10) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setCardReaderVisible(value)
        }

        viewCommands.afterApply(command)
    }

    final override fun showReadyToScan() {
        val command = ViewActionCommand("showReadyToScan", SkipStrategy::class.java, 22) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showReadyToScan()
        }

        viewCommands.afterApply(command)
    }

    final override fun setTicketButtonVisible(value: Boolean) {
        // Number 2 here is unrelated to the 2 passed to SpannableTextCommand, DialogViewCommand
        // and SetValueCommand, because each is a separate class.
        val command = SetFlagCommand(value, 2) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setTicketButtonVisible(value)
        }

        viewCommands.afterApply(command)
    }

    final override fun showTitle(title: SpannableString) {
        // SpannableTextCommand is shared with showSubtitle; the title passes 3 and the subtitle
        // passes 2.
        val command = SpannableTextCommand(title, 3) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    final override fun showNotificationsCount(count: Int) {
        // showNotificationsCount is not declared in MainView itself. SetValueCommand is used only
        // here, with number 2.
        val command = SetValueCommand(count, 2) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showNotificationsCount(count)
        }

        viewCommands.afterApply(command)
    }

    final override fun setContentEnabled(value: Boolean) {
        val command = SetFlagCommand(value, 4) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setContentEnabled(value)
        }

        viewCommands.afterApply(command)
    }

    final override fun showCardOperation(args: RecordTicketArgs, callbackActions: CardServiceCallbacks) {
        // Both argument objects reach the views exactly as given.
        val command = ShowSnackBarCommand(args, callbackActions) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCardOperation(args, callbackActions)
        }

        viewCommands.afterApply(command)
    }

    final override fun setCheckboxChecked(value: Boolean) {
        val command = BooleanStateCommand(value, 27) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setCheckboxChecked(value)
        }

        viewCommands.afterApply(command)
    }

    final override fun showSelectorDialog(dialog: ListSelectorBottomDialog) {
        // showSelectorDialog is not declared in MainView itself either. The dialog object passes
        // through DialogViewCommand, which is used only here, with number 2.
        val command = DialogViewCommand(dialog, 2) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSelectorDialog(dialog)
        }

        viewCommands.afterApply(command)
    }

    final override fun setLoadingVisible(value: Boolean) {
        // setLoadingVisible (8) and showLoading (0) are distinct methods with distinct
        // SetFlagCommand numbers, and calling one never calls the other.
        val command = SetFlagCommand(value, 8) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setLoadingVisible(value)
        }

        viewCommands.afterApply(command)
    }

    final override fun setSkipVisible(value: Boolean) {
        val command = BooleanStateCommand(value, 29) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setSkipVisible(value)
        }

        viewCommands.afterApply(command)
    }

    final override fun showTicketDialog(scanType: CardReadMode, state: TransitionState, restart: Boolean) {
        // The mode, state and restart flag are held in one command, so each view receives them
        // together in a single call.
        val command = NextReadCardStateCommand(scanType, state, restart) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The restart flag is forwarded unchanged; this class does not act on its value.
        views.forEach { view ->
            view.showTicketDialog(scanType, state, restart)
        }

        viewCommands.afterApply(command)
    }

    final override fun showLoading(loading: Boolean) {
        // showLoading comes from an inherited interface, but it shares SetFlagCommand with
        // MainView's own flag methods and takes number 0.
        val command = SetFlagCommand(loading, 0) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showLoading(loading)
        }

        viewCommands.afterApply(command)
    }

    final override fun setCancelButtonVisible(value: Boolean) {
        // Number 1 sits between showLoading's 0 and setTicketButtonVisible's 2 in the
        // SetFlagCommand sequence.
        val command = SetFlagCommand(value, 1) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setCancelButtonVisible(value)
        }

        viewCommands.afterApply(command)
    }

    final override fun showSubtitle(subtitle: SpannableString) {
        val command = SpannableTextCommand(subtitle, 2) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSubtitle(subtitle)
        }

        viewCommands.afterApply(command)
    }

    final override fun setHelpVisible(value: Boolean) {
        val command = SetFlagCommand(value, 7) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setHelpVisible(value)
        }

        viewCommands.afterApply(command)
    }

    final override fun showScanAnotherCardDialog() {
        val command = ViewActionCommand("showScanAnotherCardDialog", SkipStrategy::class.java, 23) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showScanAnotherCardDialog()
        }

        viewCommands.afterApply(command)
    }

    final override fun showErrorReadContainer() {
        val command = ViewActionCommand("showErrorReadContainer", SkipStrategy::class.java, 19) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showErrorReadContainer()
        }

        viewCommands.afterApply(command)
    }

    final override fun showTicketMessage(message: String) {
        // Number 23 is shared in value with showScanAnotherCardDialog, but that method uses the
        // other class, ViewActionCommand.
        val command = StringViewCommand(message, 23) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showTicketMessage(message)
        }

        viewCommands.afterApply(command)
    }

    final override fun showCardMessage(message: String?) {
        // A null message goes into the command and on to every view unchanged; no null check
        // happens here.
        val command = StringViewCommand(message, 20) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showCardMessage(message)
        }

        viewCommands.afterApply(command)
    }

    final override fun setSwitchEnabled(value: Boolean) {
        // Together with setCardReaderVisible at 10, the SetFlagCommand numbers run from 0 to 10
        // without gaps.
        val command = SetFlagCommand(value, 9) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setSwitchEnabled(value)
        }

        viewCommands.afterApply(command)
    }

    final override fun onSuccessRecordedTicket() {
        val command = ViewActionCommand("onSuccessRecordedTicket", SkipStrategy::class.java, 15) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.onSuccessRecordedTicket()
        }

        viewCommands.afterApply(command)
    }

    final override fun showTicketList(list: List<CardCurrentService>) {
        // This method passes 4 to ViewStateCommand, while showServiceList passes 3.
        val command = ViewStateCommand(list, 4) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showTicketList(list)
        }

        viewCommands.afterApply(command)
    }

    final override fun showWhyNeedTicketDialog() {
        // This is the last ViewActionCommand number, 24; showMessage also uses 24, but inside
        // StringViewCommand.
        val command = ViewActionCommand("showWhyNeedTicketDialog", SkipStrategy::class.java, 24) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showWhyNeedTicketDialog()
        }

        viewCommands.afterApply(command)
    }

    final override fun showSelectedRegion(region: String) {
        // This method is declared by an inherited interface.
        val command = StringViewCommand(region, 22) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSelectedRegion(region)
        }

        viewCommands.afterApply(command)
    }

    final override fun showReadCardContainer() {
        // Number 21 here matches showToast's StringViewCommand number, but the two commands belong
        // to different classes.
        val command = ViewActionCommand("showReadCardContainer", SkipStrategy::class.java, 21) as ViewCommand<MainView>
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showReadCardContainer()
        }

        // As in every method above, afterApply is skipped when hasNotView() made the method return
        // early.
        viewCommands.afterApply(command)
    }
}
