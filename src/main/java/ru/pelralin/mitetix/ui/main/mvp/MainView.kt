package ru.pelralin.mitetix.ui.main.mvp

import android.text.SpannableString
import callbacks.Callback
import app.cards.callbacks.CardServiceCallbacks
import app.motion.TransitionState
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import reading.CardReadResult
import app.region.RegionSelectorView
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.navigation.LoadingView
import ru.pelralin.mitetix.navigation.UpdateNotificationsView
import tariff.TariffDetailsArgs
import ticket.RecordTicketArgs
import app.viewcommands.CardReadMode

/**
 * Moxy's SkipStrategy keeps no commands in the view state. A call made while no view is attached
 * is never replayed to a view that attaches later.
 */
@StateStrategyType(SkipStrategy::class)
interface MainView : MvpView, UpdateNotificationsView, LoadingView, RegionSelectorView {
    fun showServices(services: List<*>?)

    fun setHeaderVisible(visible: Boolean)

    fun setFabVisibility(visible: Boolean)

    fun dismissRecordTicketDialog()

    fun setReadButtonState(enabled: Boolean)

    fun showEnterCardNumberDialog()

    fun showBonusAnimation(refUid: String?)

    fun setCardServiceCallbacks(callbacks: CardServiceCallbacks?)

    fun setContentVisible(visible: Boolean)

    fun showConfirmDialog(title: String?, message: String?, callback: Callback?)

    fun showCenterContentContainer()

    fun setCheckBoxState(checked: Boolean)

    fun showCardReadingLoading()

    fun hideNfcContainers()

    fun showGlobalError(text: String?)

    /**
     * The three flags are positional, and the state class forwards them in this same order.
     */
    fun setButtonsVisibility(first: Boolean, second: Boolean, third: Boolean)

    fun openCardService(service: CardAvailableService?)

    fun showCardError(error: Throwable?)

    fun applyTransitionState(state: TransitionState?)

    fun showRateAppDialog()

    fun showCardLayoutState(show: Boolean)

    fun showReadyToScan()

    fun setBarVisibility(visible: Boolean)

    fun setTitleText(text: SpannableString?)

    fun setNfcAvailable(available: Boolean)

    fun openRecordTicket(ticketArgs: RecordTicketArgs?, tariffArgs: TariffDetailsArgs?)

    fun setFooterVisible(visible: Boolean)

    fun openTicketList(showSelector: Boolean)

    fun setActionsEnabled(enabled: Boolean)

    /**
     * isTopUp travels together with the mode and result in one call.
     */
    fun showCardReadResult(mode: CardReadMode?, result: CardReadResult?, isTopUp: Boolean)

    fun setProgressVisible(visibility: Boolean)

    fun setSubtitleText(text: SpannableString?)

    fun setSkipButtonVisible(visible: Boolean)

    fun showScanAnotherCardDialog()

    fun showErrorReadContainer()

    fun showCheckMessage(text: String?)

    fun showSnackMessage(message: String?)

    fun showRegionSelectorIfNeed(show: Boolean)

    fun onSuccessRecordedTicket()

    fun showItems(items: List<*>?)

    fun showWhyNeedTicketDialog()

    fun showReadCardContainer()
}
