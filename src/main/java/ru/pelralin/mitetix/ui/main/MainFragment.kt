/*
 * Runs the main card screen as the passive view of MainViewPresenter: the presenter calls the
 * MainView methods, which mostly show or hide containers in FragmentMainBinding, and click
 * listeners set in onViewCreated send user actions back to the presenter. Two fields hold shared
 * state: recordTicketDialog lets later calls reach the open record dialog's presenter, and
 * readCardAnimation tracks the scan-card motion job so it can be cancelled or restarted. The
 * fragment listens on the default EventBus only between onResume and onPause, and posts section,
 * loading and toolbar events when its view is created.
 */
package ru.pelralin.mitetix.ui.main

import app.ticket.view.RecordedTicketAdapter
import app.ticket.view.TicketAdapter
import app.callbacks.Callback
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isGone
import app.cards.callbacks.CardServiceCallbacks
import com.google.android.material.snackbar.Snackbar
import app.observers.BackMode
import app.observers.Refreshable
import app.core.DisallowInterceptTouchListener
import app.core.PageOffsetTransformer
import app.core.Section
import app.core.setBadgeCount
import app.core.setVisible
import app.crash.CompositeSecurityHelper
import model.CodeHolder
import model.LoadingEvent
import model.MenuSelectEvent
import model.ToolbarEvent
import app.util.BaseHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import moxy.presenter.InjectPresenter
import moxy.presenterScope
import app.nfc.NfcStatusHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.motion.TransitionState
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.core.schemas.models.CardCurrentService
import ru.pelralin.mitetix.databinding.DialogRateAppBinding
import ru.pelralin.mitetix.databinding.FragmentMainBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.main.dialogs.EnterCardNumberDialog
import ru.pelralin.mitetix.ui.main.dialogs.ScanAnotherCardDialogFragment
import ru.pelralin.mitetix.ui.main.dialogs.record.RecordTicketDialog
import ru.pelralin.mitetix.ui.main.mvp.MainView
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog
import ru.pelralin.mitetix.ui.tariffDetails.TariffDetailsBottomSheetDialogFragment
import app.viewcommands.CardReadMode
import app.args.TariffDetailsArgs
import ui.dialogs.WhyNeedTicketDialog
import ticket.RecordTicketArgs

class MainFragment : BaseFragment<FragmentMainBinding>(), MainView, Refreshable {

    /**
     * Moxy fills this property; the generated binder names the field "presenter", so renaming it
     * breaks injection.
     */
    @InjectPresenter
    lateinit var presenter: MainViewPresenter

    /**
     * Set in showCardOperation and cleared in dismissRecordTicketDialog; showError,
     * showCardMessage, showTicketDialog and onSuccessRecordedTicket reach the dialog's presenter
     * through it and do nothing when it is null.
     */
    private var recordTicketDialog: RecordTicketDialog? = null

    /**
     * Job of the scan animation started in showTicketDialog; showInfoDialog, showReadCardContainer
     * and a restart cancel it before the scene is reset or replayed.
     */
    private var readCardAnimation: Job? = null

    /**
     * A click on a recorded-ticket page passes that page's service to the presenter.
     */
    private val ticketPagerAdapter by lazy { RecordedTicketAdapter { presenter.onCurrentServiceClick(it) } }

    private val ticketsAdapter by lazy {
        // The first lambda is for the buy-more button. The second casts its item to
        // CardAvailableService and throws ClassCastException for any other type. The third passes
        // the item on unchanged.
        TicketAdapter(
            { presenter.onBuyMoreTicketsButtonClicked() },
            { presenter.checkAvailableService(it as CardAvailableService) },
            { presenter.handleAvailableService(it) }
        )
    }

    override fun showServiceList(services: List<Any>) {
        // The list is List<Any>, so the adapter gets mixed item kinds in one submission.
        ticketsAdapter.submitList(services)
    }

    override fun setBackButtonVisible(visible: Boolean) {
        // The flag switches the waves view animation on or off.
        requireBinding().layoutCirclesAndPhone.wavesView.setAvailableAnimation(visible)
    }

    override fun setProgressVisible(visible: Boolean) {
        // The flag sets the visibility of the NFC-not-available card.
        requireBinding().cardViewNotAvailableNfc.setVisible(visible)
    }

    override fun dismissRecordTicketDialog() {
        recordTicketDialog?.dismiss()
        // Clearing the reference makes the isAdded and isVisible checks elsewhere fail instead of
        // reaching a dismissed dialog.
        recordTicketDialog = null
    }

    override fun refresh() {
        presenter.refresher.refresh()
    }

    override fun setNfcEnabled(value: Boolean) {
        // The NFC flag shows or hides the recorded-tickets pager.
        requireBinding().viewPagerRecordedTickets.setVisible(value)
    }

    override fun showEnterCardNumberDialog() {
        EnterCardNumberDialog().apply {
            onCardNumberEntered = presenter::onConfirmCardNumberClicked
        }.show(childFragmentManager, "EnterCardNumberDialog")
    }

    override fun showMessage(message: String) {
        Snackbar.make(requireBinding().rootContent, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun showCardErrorInfo(tariffDetailsArgs: TariffDetailsArgs) {
        val bundle = Bundle()
        // The args go into the arguments Bundle under the key "data", so they survive fragment
        // recreation.
        bundle.putSerializable("data", tariffDetailsArgs)
        TariffDetailsBottomSheetDialogFragment().apply {
            arguments = bundle
            // The presenter receives this sheet's callbacks.
            callbacks = presenter
        }.show(childFragmentManager, "TariffDetailsBottomSheetDialogFragment")
    }

    override fun setScanButtonEnabled(value: Boolean) {
        // The flag sets the visibility of the page dots indicator.
        requireBinding().dotsIndicatorRecordedTickets.setVisible(value)
    }

    override fun showInfoDialog(
        header: String,
        description: String,
        dialogCallback: Callback
    ) {
        // Hides every other state container and shows only the error container with the header
        // text.
        requireBinding().apply {
            enabledNfcContainer.isGone = true
            disabledNfcContainer.isGone = true
            notFoundNfcContainer.isGone = true
            readCardContainer.isGone = true
            includeLocationNotificationContent.root.setVisible(false)
            centerContentContainer.isGone = true
            // The job is cancelled before the jump; otherwise a running transition could move the
            // scene away from readCardSceneStart again.
            readCardAnimation?.cancel()
            includeScanCard.root.jumpToState(R.id.readCardSceneStart)
            errorReadContainer.setVisible(true)
            tvErrorCardMessage.text = header
        }
    }

    override fun showCenterContentContainer() {
        // Sets isGone to true, so the container ends up hidden.
        requireBinding().centerContentContainer.isGone = true
    }

    override fun setRefreshVisible(value: Boolean) {
        requireBinding().apply {
            // One flag drives both the empty-state container and the buy button.
            purchasedTicketsEmptyContainer.setVisible(value)
            btnBuyTicket.setVisible(value)
        }
    }

    override fun showCardReadingLoading() {
        // Puts the screen in reading mode: the state, ticket and center containers are hidden, and
        // only the top bar and the read container stay visible.
        requireBinding().apply {
            errorReadContainer.setVisible(false)
            enabledNfcContainer.setVisible(false)
            disabledNfcContainer.setVisible(false)
            notFoundNfcContainer.setVisible(false)
            centerContentContainer.setVisible(false)
            recordedTicketsContainer.setVisible(false)
            purchasedTicketsContainer.setVisible(false)
            includeLocationNotificationContent.root.setVisible(true)
            readCardContainer.setVisible(true)
        }
    }

    override fun hideNfcContainers() {
        requireBinding().apply {
            notFoundNfcContainer.setVisible(false)
            enabledNfcContainer.setVisible(false)
            disabledNfcContainer.setVisible(false)
        }
    }

    override fun showToast(message: String) {
        // The message goes into the top info text, not into a toast.
        requireBinding().includeLocationNotificationContent.tvTopTextTextInfo.text = message
    }

    override fun setNfcState(
        isNfcAvailableOnPhone: Boolean,
        isNfcAvailableOnPhoneAndEnabled: Boolean,
        nfcMeetsRequirement: Boolean
    ) {
        // Every state container is hidden first, so only the branch below leaves a container
        // visible.
        requireBinding().apply {
            errorReadContainer.setVisible(false)
            enabledNfcContainer.setVisible(false)
            disabledNfcContainer.setVisible(false)
            notFoundNfcContainer.setVisible(false)
            readCardContainer.setVisible(false)
            includeLocationNotificationContent.root.setVisible(true)
            centerContentContainer.setVisible(true)
            // For example, available=true and enabled=false shows the disabled container, and
            // available=false shows the not-found container whatever the other flags are.
            // Available and enabled but not meeting the requirement also falls to the not-found
            // case.
            when {
                isNfcAvailableOnPhone && isNfcAvailableOnPhoneAndEnabled && nfcMeetsRequirement -> {
                    // This branch logs an error with a fresh Exception under the tag logTag() +
                    // ".showNfcDisabled" and still shows the enabled container.
                    Logger.error(logTag() + ".showNfcDisabled", Exception("NFC is ok, but MainFragment.showNfcDisabled invoked"))
                    enabledNfcContainer.setVisible(true)
                }

                isNfcAvailableOnPhone && !isNfcAvailableOnPhoneAndEnabled -> {
                    disabledNfcContainer.setVisible(true)
                }

                else -> {
                    // The not-found text depends on nfcMeetsRequirement, which picks between the
                    // enter-card-number hint and the unsupported-card message.
                    tvNfcNotFoundEnterCardNumber.text = if (nfcMeetsRequirement) getString(R.string.nfc_not_found_enter_card_number) else getString(R.string.nfc_not_support_mitetix_card)
                    notFoundNfcContainer.setVisible(true)
                }
            }
        }
    }

    override fun showCardService(cardService: CardAvailableService) {
        requireActivity().apply {
            val data = CompositeSecurityHelper(
                title = getString(R.string.question_return_ticket),
                message = getString(R.string.message_funds_for_ticket_will_be_returned_card),
                negativeButtonTitle = getString(R.string.cancel),
                positiveButtonTitle = getString(R.string.button_return_ticket),
            ).apply {
                // The stored lambda calls presenter.onDeleteCardTicketClicked with the service
                // this confirmation was built for.
                parameters = { presenter.onDeleteCardTicketClicked(cardService) }
            }
            BaseHelper.showDialog(this, data)
        }
    }

    override fun showError(ex: Throwable) {
        // The error reaches the dialog's presenter only when the dialog is added, visible and
        // resumed; in any other case this method does nothing.
        if (recordTicketDialog?.isAdded == true && recordTicketDialog?.isVisible == true && recordTicketDialog?.isResumed == true) {
            recordTicketDialog?.requirePresenter()?.run {
                networkUtils.processError(ex, this, null)
                onReadError()
            }
            return
        }
    }

    override fun showErrorDialog(data: CompositeSecurityHelper) {
        requireActivity().let {
            BaseHelper.showDialog(it, data)
        }
    }

    override fun showRateAppDialog() {
        val activity = requireActivity()
        // The method reference is taken before the dialog is built, and the rate click invokes it
        // before the store is opened.
        val onRateApp: () -> Unit = presenter::onRateAppClicked
        AppCompatDialog(activity).apply {
            val binding = DialogRateAppBinding.inflate(LayoutInflater.from(activity))
            setContentView(binding.root)

            val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
            params.copyFrom(window?.attributes)
            // On a screen 1080 px wide, the dialog width is 918 px.
            val width = (context.resources.displayMetrics.widthPixels * 0.85).toInt() // 85% of screen width
            params.width = width
            window?.setAttributes(params)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // The check runs on a fixed literal that contains no "hms", so the scheme is always
            // "market".
            val storeBaseLink = if ("gmsIndividual".contains("hms", ignoreCase = true)) {
                "appmarket"
            } else {
                "market"
            }

            binding.tvNotNow.setOnClickListener { dismiss() }
            binding.tvRate.setOnClickListener {
                onRateApp()
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$storeBaseLink://details?id=${activity.packageName}")))
                dismiss()
            }
        }.also { it.show() }
    }

    override fun setCardReaderVisible(value: Boolean) {
        requireBinding().ivTopCardIcon.setVisible(value)
    }

    override fun showReadyToScan() {
        requireBinding().apply {
            errorReadContainer.setVisible(false)
            notFoundNfcContainer.setVisible(false)
            disabledNfcContainer.setVisible(false)
            readCardContainer.setVisible(false)
            includeLocationNotificationContent.root.setVisible(true)
            centerContentContainer.setVisible(true)
            // The ready-to-scan state leaves the enabled-NFC container showing in the center area.
            enabledNfcContainer.setVisible(true)
        }
    }

    override fun setTicketButtonVisible(value: Boolean) {
        requireBinding().cardViewNoRecordedTickets.setVisible(value)
    }

    override fun showTitle(title: SpannableString) {
        requireBinding().tvStatusRecordedTickets.text = title
    }

    override fun showNotificationsCount(count: Int) {
        requireBinding().includeLocationNotificationContent.tvNotificationCount.setBadgeCount(count)
    }

    override fun setContentEnabled(value: Boolean) {
        requireBinding().purchasedTicketsContainer.setVisible(value)
    }

    override fun isInflatable(): Boolean {
        return false
    }

    override fun showCardOperation(args: RecordTicketArgs, callbackActions: CardServiceCallbacks) {
        val bundle = Bundle()
        bundle.putSerializable("data", args)
        // The reference is kept so later presenter callbacks can reach this dialog's presenter; it
        // replaces any earlier reference.
        recordTicketDialog = RecordTicketDialog().apply {
            arguments = bundle
            serviceCallbacks = callbackActions
        }.also { it.show(childFragmentManager, "RecordTicketDialog") }
    }

    override fun setCheckboxChecked(value: Boolean) {
        // The checkbox value is posted as a LoadingEvent on the default bus.
        EventBus.getDefault().post(LoadingEvent(value))
    }

    override fun showSelectorDialog(dialog: ListSelectorBottomDialog) {
        dialog.show(childFragmentManager, "SELECTOR_DIALOG")
    }

    override fun setLoadingVisible(value: Boolean) {
        requireBinding().tvStatusPurchasedTickets.setVisible(value)
    }

    override fun setSkipVisible(value: Boolean) {
        requireBinding().btnEnterCardNumberNfcStates.setVisible(value)
    }

    override fun showTicketDialog(scanType: CardReadMode, state: TransitionState, restart: Boolean) {
        // Only runs while the dialog presenter's timer has not started. STATE_1 first resets the
        // dialog to its initial state.
        recordTicketDialog?.requirePresenter()?.takeIf { it.timerStarted.not() }?.run {
            if (state == TransitionState.STATE_1) {
                showInitialState()
            }
            // This runs before lastState is reassigned, so the second argument tells whether an
            // earlier state had already been recorded.
            viewState?.showRecordResult(state, this.lastState != null)
            lastState = state
            // Reaching END marks the timer as started, so later calls skip this block.
            timerStarted = state == TransitionState.END
        }
        // A new animation starts only in READ mode when there is no job, the job has finished, or
        // restart is forced. For example, with an active job and restart=false, nothing is
        // launched.
        if (scanType == CardReadMode.READ && (readCardAnimation == null || readCardAnimation?.isActive == false || restart)) {
            if (restart) {
                readCardAnimation?.cancel()
            }
            val root = requireBinding().includeScanCard.root
            // The job runs in the presenter's coroutine scope, and the root view is captured
            // before launch.
            readCardAnimation = presenter.presenterScope.launch {
                // END plays the scene forward; any other state plays it back to the start.
                if (state == TransitionState.END) root.transitionToEnd() else root.transitionToStart()
            }
        }
    }

    override fun showLoading(loading: Boolean) {
        requireBinding().includedCenterLoading.root.setVisible(loading)
    }

    override fun setCancelButtonVisible(value: Boolean) {
        requireBinding().includeLocationNotificationContent.root.setVisible(value)
    }

    override fun showSubtitle(subtitle: SpannableString) {
        requireBinding().tvStatusPurchasedTickets.text = subtitle
    }

    override fun setHelpVisible(value: Boolean) {
        requireBinding().includeLocationNotificationContent.tvCardScanDate.setVisible(value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationsCountUpdated(event: CodeHolder?) {
        event?.run {
            // The count goes through the presenter's viewState instead of being set on this view
            // directly.
            presenter.viewState?.showNotificationsCount(event.code)
        }
    }

    override fun onPause() {
        // Unregistering here balances the registration in onResume, so events arrive only while
        // the fragment is resumed and EventBus never sees a second registration.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Announces the MAIN section, turns loading on and sets an empty toolbar title with no
        // back mode.
        EventBus.getDefault().post(MenuSelectEvent(Section.MAIN))
        EventBus.getDefault().post(LoadingEvent(true))
        EventBus.getDefault().post(ToolbarEvent("", BackMode.NONE, null))

        requireBinding().layoutCirclesAndPhone.apply {
            val lp = root.layoutParams
            val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            // The height is set to the screen width, so a 1080 px wide screen gives a 1080 px tall
            // block.
            lp.height = size.x

            root.layoutParams = lp
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
        // non-null value that is not a Boolean would throw on the cast.
        NfcStatusHolder.nfcEnabledStatus.observe(viewLifecycleOwner) { value ->
            presenter.onNfcStatusChanged(value as Boolean?)
        }

        requireBinding().apply {
            val pageMarginPx: Int = resources.getDimensionPixelOffset(R.dimen.pageMargin)
            val offsetPx: Int = resources.getDimensionPixelOffset(R.dimen.offset)

            viewPagerRecordedTickets.adapter = ticketPagerAdapter
            rvPurchasedTickets.adapter = ticketsAdapter
            rvPurchasedTickets.addOnItemTouchListener(DisallowInterceptTouchListener())

            // With clipping off and up to three pages kept offscreen, neighbouring pages can be
            // drawn beside the current one, and the transformer offsets them using the offset and
            // margin dimensions.
            viewPagerRecordedTickets.clipToPadding = false
            viewPagerRecordedTickets.clipChildren = false
            viewPagerRecordedTickets.offscreenPageLimit = 3
            viewPagerRecordedTickets.setPageTransformer(PageOffsetTransformer(offsetPx, pageMarginPx, viewPagerRecordedTickets))

            // Binds the dots indicator to the pager.
            dotsIndicatorRecordedTickets.attachTo(viewPagerRecordedTickets)

            includeLocationNotificationContent.apply {
                locationContainer.setOnClickListener {
                    presenter.onSelectRegionClicked()
                }
                notificationsContainer.setOnClickListener {
                    presenter.onNotificationClicked()
                }
            }
            nfcDisabledContainer.setOnClickListener {
                presenter.onSettingsNfcClicked()
            }
            btnCancelRead.setOnClickListener {
                presenter.onCancelReadCardClicked()
            }
            btnRepeatRead.setOnClickListener {
                presenter.onScanCardClicked()
            }
            cardViewNoRecordedTickets.setOnClickListener {
                presenter.onRecordTicketClicked()
            }
            includeLocationNotificationContent.tvTopTextTextInfo.setOnClickListener {
                presenter.onCheckTicketsBalanceClicked()
            }
            // This button and the next one trigger the same presenter action.
            btnEnterCardNumber.setOnClickListener {
                presenter.onEnterCardNumberClicked()
            }
            btnEnterCardNumberNfcStates.setOnClickListener {
                presenter.onEnterCardNumberClicked()
            }
            btnContinueWithoutNumber.setOnClickListener {
                presenter.onContinueWithoutNumber()
            }
            btnListOfTerminals.setOnClickListener {
                presenter.onListOfTerminalsClicked()
            }
            btnBuyTicket.setOnClickListener {
                presenter.onBuyMoreTicketsButtonClicked()
            }
        }
    }

    override fun showScanAnotherCardDialog() {
        ScanAnotherCardDialogFragment().apply {
            onScanAnotherCard = presenter::onScanAnotherCardClicked
        }.show(childFragmentManager, "ScanAnotherCardDialogFragment")
    }

    override fun showErrorReadContainer() {
        // Sets isGone to true, so the error container is hidden.
        requireBinding().errorReadContainer.isGone = true
    }

    override fun showTicketMessage(message: String) {
        requireBinding().includeLocationNotificationContent.tvCardScanDate.text = message
    }

    override fun showCardMessage(message: String?) {
        if (recordTicketDialog?.isAdded == true && recordTicketDialog?.isVisible == true && recordTicketDialog?.isResumed == true) {
            recordTicketDialog?.requirePresenter()?.run {
                // A null message is stored as an empty string before the read error is signalled.
                lastMessage = message ?: ""
                onReadError()
            }
            return
        }
    }

    override fun setSwitchEnabled(value: Boolean) {
        requireBinding().tvStatusRecordedTickets.setVisible(value)
    }

    override fun onSuccessRecordedTicket() {
        // Only isAdded is checked here, unlike showError and showCardMessage, which also require
        // the dialog to be visible and resumed.
        if (recordTicketDialog?.isAdded == true) {
            recordTicketDialog?.requirePresenter()?.apply {
                viewState?.showSuccess()
                // The timer ticks only when the dialog's args enable it.
                if (args.timerEnabled) {
                    tickTimer()
                }
            }
        }
    }

    override fun showTicketList(list: List<CardCurrentService>) {
        ticketPagerAdapter.run {
            // The pager items are replaced in place and the whole adapter is refreshed.
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun showWhyNeedTicketDialog() {
        WhyNeedTicketDialog().show(childFragmentManager, "WhyNeedTicketBottomSheetDialogFragment")
    }

    override fun showSelectedRegion(region: String) {

    }

    override fun showReadCardContainer() {
        // The animation is cancelled before the scene jumps back to its start, then the read
        // container is hidden.
        readCardAnimation?.cancel()
        requireBinding().apply {
            includeScanCard.root.jumpToState(R.id.readCardSceneStart)
            readCardContainer.isGone = true
        }
    }

}
