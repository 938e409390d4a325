/*
 * Declares the display calls a presenter can make on the main screen: service and ticket lists,
 * NFC state, card-reading progress, dialogs, messages, titles, and visibility or enabled flags.
 * The interface also takes on the methods of the notification, loading and region selector view
 * interfaces it extends. MainView$$State overrides each method declared here. It records the call
 * as a command before passing the same arguments to every attached view.
 */
package ru.pelralin.mitetix.ui.main.mvp

import android.text.SpannableString
import app.callbacks.Callback
import app.cards.callbacks.CardServiceCallbacks
import app.crash.CompositeSecurityHelper
import app.motion.TransitionState
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.region.RegionSelectorView
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.core.schemas.models.CardCurrentService
import ru.pelralin.mitetix.navigation.LoadingView
import ru.pelralin.mitetix.navigation.UpdateNotificationsView
import app.args.TariffDetailsArgs
import ticket.RecordTicketArgs
import app.viewcommands.CardReadMode

/**
 * At interface level the strategy covers every method declared below, since none of them carries
 * its own annotation. By Moxy's rules, a call under SkipStrategy is not kept for views that attach
 * later.
 */
@StateStrategyType(SkipStrategy::class)
interface MainView : MvpView, UpdateNotificationsView, LoadingView, RegionSelectorView {
    fun showServiceList(services: List<Any>)

    fun setBackButtonVisible(visible: Boolean)

    fun setProgressVisible(visible: Boolean)

    fun dismissRecordTicketDialog()

    fun setNfcEnabled(value: Boolean)

    fun showEnterCardNumberDialog()

    fun showMessage(message: String)

    fun showCardErrorInfo(tariffDetailsArgs: TariffDetailsArgs)

    fun setScanButtonEnabled(value: Boolean)

    fun showInfoDialog(header: String, description: String, dialogCallback: Callback)

    fun showCenterContentContainer()

    fun setRefreshVisible(value: Boolean)

    fun showCardReadingLoading()

    fun hideNfcContainers()

    fun showToast(message: String)

    /**
     * The three flags arrive in one call, so a view receives NFC availability, enablement and the
     * requirement check together rather than as separate updates.
     */
    fun setNfcState(
        isNfcAvailableOnPhone: Boolean,
        isNfcAvailableOnPhoneAndEnabled: Boolean,
        nfcMeetsRequirement: Boolean
    )

    fun showCardService(cardService: CardAvailableService)

    fun showError(ex: Throwable)

    fun showErrorDialog(data: CompositeSecurityHelper)

    fun showRateAppDialog()

    fun setCardReaderVisible(value: Boolean)

    fun showReadyToScan()

    fun setTicketButtonVisible(value: Boolean)

    fun showTitle(title: SpannableString)

    fun setContentEnabled(value: Boolean)

    fun showCardOperation(args: RecordTicketArgs, callbackActions: CardServiceCallbacks)

    fun setCheckboxChecked(value: Boolean)

    fun setLoadingVisible(value: Boolean)

    fun setSkipVisible(value: Boolean)

    fun showTicketDialog(scanType: CardReadMode, state: TransitionState, restart: Boolean)

    fun setCancelButtonVisible(value: Boolean)

    fun showSubtitle(subtitle: SpannableString)

    fun setHelpVisible(value: Boolean)

    fun showScanAnotherCardDialog()

    fun showErrorReadContainer()

    fun showTicketMessage(message: String)

    /**
     * Unlike the other message methods, this one accepts null; the view state passes a null
     * straight through to the views.
     */
    fun showCardMessage(message: String?)

    fun setSwitchEnabled(value: Boolean)

    fun onSuccessRecordedTicket()

    fun showTicketList(list: List<CardCurrentService>)

    fun showWhyNeedTicketDialog()

    fun showReadCardContainer()
}
