/*
 * Drives the main card screen: it shows the stored card number, card status and purchased tickets
 * from AppPreferences, takes tags from NfcTagState, and records a chosen ticket onto a MIFARE
 * Classic card through signed server calls. cardAction, pendingAction and isReading together
 * decide what a scanned tag does: onRecordTicketClicked switches to RECORD with the ticket, while
 * onClose, onCancelReadCardClicked and a failed read after a write bring it back to READ. Each
 * server call is built by requestFactory and signed by keyStore. It runs on the io scheduler with
 * up to three retries and is observed on the main thread. Returning a ticket waits on a 4 s
 * runnable before the refund is sent. When cancelRequired is set, detachView finishes any pending
 * return and enqueues a cancel worker for an open card session.
 */
package ru.pelralin.mitetix.ui.main.mvp

import snackbar.AlertButtonAction
import android.content.Context
import android.content.Intent
import android.nfc.tech.MifareClassic
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.converters.ApiService
import app.args.MainFragmentArgs
import app.args.TariffDetailsArgs
import app.util.BaseHelper
import app.mapactions.PresenterAction
import app.cards.callbacks.CardServiceCallbacks
import com.orhanobut.hawk.Hawk
import com.squareup.moshi.Types
import app.crash.ActionRunnable
import app.crash.CompositeSecurityHelper
import contract.MainContract
import eventlog.EventLog
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import app.callbacks.Callback
import app.core.DateTimeHelper
import app.core.ErrorHandler
import app.core.TariffLoader
import app.core.ViewUtils
import javax.inject.Provider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.LogFormatter
import logging.Logger
import app.viewcommands.CardReadMode
import app.viewcommands.MainPresenterProvider
import app.viewcommands.NoAction
import app.viewcommands.RecordTicketCoroutine
import app.viewcommands.RecordTicketState
import app.viewcommands.TariffResultHandler
import app.viewcommands.TicketNumberHandler
import app.viewcommands.WriteCardResponseHandler
import app.viewcommands.WriteTicketHandler
import app.mask.MaskedText
import app.mask.slots.MaskChar
import app.mask.slots.MaskCharFactory
import app.mifare.read.MifareCardReader
import app.nfc2.NfcTagState
import app.presenter.callbacks2.PresenterSuspendLambda
import app.tariff.TariffDetailsActions
import moxy.InjectViewState
import moxy.presenterScope
import app.nfc.checktag.CheckTagHandler
import mifare.NfcHelper
import org.greenrobot.eventbus.EventBus
import ticket.RecordTicketArgs
import app.region.RegionSelectionHelper
import app.region.RegionSelectionPresenterView
import app.region.RegionSelectorView
import reports.ErrorItemHolder
import reports.WriteConfirmParams
import reports.WriteErrorParams
import app.messaging2.MultiRoleHandler
import app.observers.NoArgScreen
import app.payment2.PaymentFragmentArgs
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.enums.CardError
import ru.pelralin.mitetix.core.schemas.enums.WriteType
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.core.schemas.models.CardCurrentService
import ru.pelralin.mitetix.core.schemas.requests.CardWriteRequestBody
import ru.pelralin.mitetix.core.schemas.requests.GetTicketsByCardNumberRequestBody
import ru.pelralin.mitetix.core.schemas.requests.RefundPurchasedTicketRequestBody
import ru.pelralin.mitetix.feature.mifare.impl.MifareConnectivityImpl
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStore
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory
import ru.pelralin.mitetix.sdk.core.utils.PelraLinMitetixNfcHelper
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexZoneData
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexZoneInfoData
import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData
import ru.pelralin.mitetix.sdk.features.region.domain.usecase.PelraLinMitetixSelectedRegion
import ru.pelralin.mitetix.work.workers.CardCancelWorker
import ru.pelralin.mitetix.work.workers.CardErrorWorker
import app.observers.ArgScreen
import app.observers.Refreshable
import storage.AppPreferences
import app.tariff.TicketState
import app.ticket.view.BuyTicketItem
import app.motion.TransitionState
import terminalstate.TerminalListSavedState
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Moxy injects viewState here, and view commands pass through the MainView$$State that
 * MainViewPresenter$$ViewStateProvider creates. The class is also the callback target for card
 * services, region selection and tariff details.
 */
@InjectViewState
class MainViewPresenter(
    val router: MultiRoleHandler,
    val arguments: Bundle?
) :
    BasePresenter<MainView>(), MainContract, CardServiceCallbacks, RegionSelectionPresenterView,
    TariffDetailsActions {

    /**
     * The ticket the user is returning. While it is set, it is left out of servicesExceptSelected.
     * Its refund goes out when the 4 s runnable fires, when selectService picks another ticket, or
     * in detachView. It is cleared afterwards, and also when the refund fails.
     */
    var selectedService: CardAvailableService? = null

    /**
     * The setter is renamed because its default JVM name, setState(TransitionState), would clash
     * with the setState method below. The field holds the last state passed to setState; while it
     * is null, the view is told the dialog has had no earlier state.
     */
    @set:JvmName("setStateValue")
    var state: TransitionState? = null

    /**
     * Coroutine that consumes NfcTagState.tagEvent. It is started in attachView and cancelled in
     * detachView, so tags are handled only while a view is attached.
     */
    var job: Job? = null

    /**
     * Card session carried by writeCard's request and by the cancel and error workers. detachView
     * and a failed READ-mode read reset both fields to null.
     */
    var sessionId: String? = null
    var cardSerial: String? = null

    /**
     * Same scope as presenterScope; it is exposed as regionScope for region selection.
     */
    val scope: CoroutineScope = presenterScope

    /**
     * requestFactory builds each ServerRequest and keyStore signs it with the authorized phone
     * number. Both are taken from the SDK when the presenter is constructed.
     */
    val keyStore: KeyStore = PelraLinMitetixSdk.getStoreHelper()
    val requestFactory: RequestFactory = PelraLinMitetixSdk.requestFactory()

    val tariffLoader = TariffLoader()

    /**
     * Decides what scanCard and handleReadError do with the next tag. onRecordTicketClicked sets
     * RECORD. attachView, onClose, onCancelReadCardClicked and a failed READ_AFTER_RECORD read set
     * READ.
     */
    var cardAction: CardReadMode = CardReadMode.READ

    /**
     * For NFC Module
     */
    val nfcHelper: NfcHelper by lazy { MainPresenterProvider(this, 0).invoke() as NfcHelper }

    /**
     * Set to true on every attach; detachView enqueues the session cancel only while it is true.
     */
    var cancelRequired = true
    /**
     * writeCard takes the ticket to write only from a RecordTicketState. NoAction, the initial
     * value and the one onClose sets, means no ticket is pending.
     */
    var pendingAction: BaseHelper = NoAction()

    /**
     * Evaluated once, so the same object is kept for the presenter's lifetime. The flags that
     * attachView and detachView change on it (showRegionSelector, isOpenRecordTicketDialog,
     * ticketForRecordFromPush) therefore carry over to the next attach.
     */
    val argsData: MainFragmentArgs? by lazy { MainPresenterProvider(this, 4).invoke() as MainFragmentArgs? }

    /**
     * Main-looper handler for resetRunnable. selectService posts the runnable with a 4000 ms
     * delay. selectService and detachView remove it before finishing a return themselves, so the
     * pending timer cannot also finish that same return.
     */
    val handler = Handler(Looper.getMainLooper())
    val resetRunnable = ActionRunnable(this, 21)

    // Card number mask: '_' takes a digit, every other character is fixed
    val maskedText = MaskedText(
        Array<MaskChar>(14) { i ->
            val maskChar = "\u2116 ____ ___ ___"[i]
            // The array size 14 equals the mask length: one fixed character, a space, then digit
            // groups of 4, 3 and 3 separated by spaces, ten slots in all. If the mask text
            // changes, the size must change with it, or the index runs past the string.
            if (maskChar == '_') MaskCharFactory.slot()
            else MaskCharFactory.fixed(maskChar)
        },
        false
    )

    /**
     * Created on first use, released in onDestroy, and reset in detachView and
     * onCancelReadCardClicked. Its busy flag stops scanCard from starting a second
     * read-after-record on the same reader.
     */
    val cardReader: MifareCardReader by lazy { MainPresenterProvider(this, 6).invoke() as MifareCardReader }

    /**
     * Gate in scanCard: the first tag sets it and later tags are ignored. attachView, detachView,
     * destroyView, onClose, onScanCardClicked, onCancelReadCardClicked or a failed READ-mode read
     * clears it.
     */
    var isReading = false

    /**
     * Built fresh from preferences on each read. With nothing selected, the filter compares
     * against null, so services without an orderTariffId are left out too. For example, stored ids
     * 5, null and 7 give the services with 5 and 7 when nothing is selected, and those with null
     * and 7 when 5 is selected.
     */
    val servicesExceptSelected: ArrayList<CardAvailableService>
        get() {
            return settingsManager.getAvailableServices().filterTo(ArrayList()) {
                it.orderTariffId != selectedService?.orderTariffId
            }
        }

    /**
     * Alias of the lazily created nfcHelper; showCardState reads it for NFC availability and
     * enablement.
     */
    val cardReaderState: NfcHelper
        get() = nfcHelper

    /**
     * For DI Component
     */
    lateinit var settingsManager: AppPreferences
    lateinit var networkUtils: ErrorHandler
    lateinit var apiService: ApiService
    lateinit var tagChecker: CheckTagHandler
    override lateinit var context: Context
    lateinit var dateTimeHelper: DateTimeHelper

    /**
     * The DI fields are filled only when MitetixApp.instance exists. Otherwise the lateinit fields
     * stay unset, and the first read of one throws UninitializedPropertyAccessException.
     */
    init {
        val mitetixApp = MitetixApp.instance
        if (mitetixApp != null) {
            val appComponent = mitetixApp.appComponent
            // Each provider is cast to Provider<*> and its instance to the field's type, so a
            // mismatched binding fails with ClassCastException during construction.
            this.settingsManager =
                (appComponent.settingsManagerProvider as Provider<*>).get() as AppPreferences
            this.networkUtils =
                (appComponent.networkUtilsProvider as Provider<*>).get() as ErrorHandler
            this.apiService = (appComponent.apiServiceProvider as Provider<*>).get() as ApiService
            this.tagChecker = appComponent.checkTagHandler()
            this.context = (appComponent.contextProvider as Provider<*>).get() as Context
            this.dateTimeHelper =
                (appComponent.dateTimeHelperProvider as Provider<*>).get() as DateTimeHelper
        }
    }

    override fun appPreferences(): AppPreferences = settingsManager

    override val regionScope: CoroutineScope
        get() = scope

    /**
     * viewState is returned as the region selector, so MainView must also be a RegionSelectorView.
     */
    override val selectorView: RegionSelectorView get() = viewState

    override fun setSelectedRegion(region: RegionData) {
        RegionSelectionHelper.selectRegion(this, region)
    }

    /**
     * Ends the loading that showLoading turned on for the region request.
     */
    override fun onRegionSaved(region: RegionData) {
        viewState.showLoading(false)
    }

    override fun showLoading() {
        viewState.showLoading(true)
    }

    override fun onServiceAdded(service: CardAvailableService) {
        viewState.showCardService(service)
    }

    override fun onServiceRemoved(service: CardAvailableService) {
        openServiceDetails(service)
    }

    /**
     * The rate dialog is shown while user_rate_decision is unset or true; onRateAppClicked stores
     * false. checkPreferences comes before the Hawk read, as it does before the other Hawk calls
     * here.
     */
    override fun onRetry() {
        settingsManager.checkPreferences()
        if (Hawk.get("user_rate_decision", true)) {
            viewState.showRateAppDialog()
        }
    }

    /**
     * Leaves record mode: with no pending ticket, writeCard has nothing to write, and the next tag
     * is read again in READ mode.
     */
    override fun onClose() {
        isReading = false
        pendingAction = NoAction()
        cardAction = CardReadMode.READ
    }

    override fun onTariffSelected(tariff: QuariVexData) {
        val bundle = Bundle()
        // The payment screen gets the chosen tariff together with the stored card number.
        bundle.putSerializable("data", PaymentFragmentArgs(tariff, cardNumber = settingsManager.getTicketNumber()))
        router.pushFragment(ArgScreen(bundle, 5))
    }

    override fun onServiceSelected(service: CardAvailableService) {
        onRecordTicketClicked(service)
    }

    override fun onServiceReturn(service: CardAvailableService) {
        selectService(service)
    }

    override fun selectLocation(service: CardAvailableService) {
        openServiceDetails(service)
    }

    override fun onConfirm() {
        router.navigateTo(NoArgScreen(10))
    }

    /**
     * The card reader is released before the presenter's own teardown.
     */
    override fun onDestroy() {
        cardReader.release()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // When the arguments flag a captured tag, NfcTagState.lastTag is handled once through the
        // same lambda the attach loop uses. A null lastTag is skipped.
        if (argsData?.isCapturedNfcTag == true) {
            val capturedTag = NfcTagState.lastTag
            if (capturedTag != null) {
                presenterScope.launch(block = PresenterSuspendLambda(this, capturedTag, 2))
            }
        }
    }

    override fun attachView(view: MainView?) {
        super.attachView(view)
        // Reads every tag that the tag receiver hands on while the view is attached.
        job = presenterScope.launch {
            for (tag in NfcTagState.tagEvent) {
                PresenterSuspendLambda(this@MainViewPresenter, tag, 2).invoke(this)
            }
        }
        // Every attach starts from a clean READ state: no read in progress, the cancel flag armed
        // and any record dialog dismissed. Only then does showCardState redraw.
        isReading = false
        cancelRequired = true
        viewState.dismissRecordTicketDialog()
        cardAction = CardReadMode.READ
        showCardState()
        // Badge count from Hawk, or 0 when none was ever stored.
        viewState.showNotificationsCount(Hawk.get<Int>("NOTIFICATIONS_COUNT", 0))
        val showRegionSelector = argsData?.showRegionSelector ?: false
        val hasSeveralRegions = settingsManager.getRegions().orEmpty().size > 1
        // The picker needs both the flag and more than one region. It returns early, so a
        // record-ticket request in the arguments waits for a later attach; argsData keeps the
        // request because the object persists.
        if (showRegionSelector && hasSeveralRegions) {
            RegionSelectionHelper.showRegionPicker(this)
            return
        }
        val ticketForRecord = argsData?.ticketForRecord
        // Both flags are cleared after the ticket is handled, so the next attach does not open the
        // dialog again.
        if (ticketForRecord != null && argsData?.isOpenRecordTicketDialog == true) {
            handleAvailableService(ticketForRecord)
            argsData?.isOpenRecordTicketDialog = false
            argsData?.ticketForRecordFromPush = false
        }
    }

    override fun destroyView(view: MainView?) {
        isReading = false
        super.destroyView(view)
    }

    override fun detachView(view: MainView?) {
        // Stops the tag loop first, so no tag is handled while the view goes away.
        job?.cancel(null)
        isReading = false
        // The next attach shows the picker only if no region is selected by then.
        argsData?.showRegionSelector = PelraLinMitetixSelectedRegion().execute() == null
        cardReader.reset()
        Logger.log(
            "${logTag()}.cancelSessionIfRequired | " +
                    "required:$cancelRequired | " +
                    "sessionId:$sessionId | " +
                    "cardSerial:$cardSerial"
        )
        // A cancel is sent only for an open session. With cancelRequired true but an empty
        // sessionId or cardSerial, nothing is enqueued.
        if (cancelRequired && !sessionId.isNullOrEmpty() && !cardSerial.isNullOrEmpty()) {
            val appContext = context
            val sid = sessionId ?: ""
            val serial = cardSerial ?: ""
            val phone = PelraLinMitetixAuthorizedPhoneNumber().execute()
            val model = WriteConfirmParams(sid, serial, phone)
            Logger.log(LogFormatter.formatLogMessage("cancelCard", model))
            val requestBuilder = OneTimeWorkRequest.Builder(CardCancelWorker::class.java)
            val inputData = Data.Builder()
            inputData.putString("sessionId", sid)
            inputData.putString("cardSerial", serial)
            inputData.putString("phone", phone)
            // errorType is added only when the params object is an ErrorItemHolder.
            if (model is ErrorItemHolder) {
                inputData.putInt("errorType", model.errorType.itemId)
            }
            val data = inputData.build()
            // The worker runs only with a connected network. If it asks for a retry, WorkManager
            // waits 10 s, 20 s, 30 s and so on, growing linearly.
            val request = requestBuilder
                .setInputData(data)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.SECONDS)
                .build()
            WorkManager.getInstance(appContext).enqueue(request)
        }
        // Cleared whether or not a cancel was sent, so the next attach starts without a session.
        sessionId = null
        cardSerial = null

        // A return still waiting on its 4 s timer is finished now. The timer is removed and
        // handleMainPosted sends the refund, then the selection is cleared.
        if (selectedService != null) {
            handler.removeCallbacks(resetRunnable)
            handleMainPosted()
        }
        selectedService = null

        super.detachView(view)
    }

    override fun logException(message: String?, action: Callback?) {
        // The message is dropped; the event carries only the retry action for the no-internet
        // notice.
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(true, action))
    }

    override fun logMessage(message: String?, action: Callback?) {
        // The message is posted with a MainPresenterProvider(this, 2) action in place of the one
        // passed in.
        EventBus.getDefault().post(EventMessage(message, MainPresenterProvider(this, 2)))
    }

    fun onCurrentServiceClick(service: CardCurrentService) {
        // Tariffs are loaded by the service's serviceId turned into a string. The start callback
        // does nothing, and results go to the two TariffResultHandler instances.
        tariffLoader.loadTariffs(
            presenterScope,
            ViewUtils.numberToString(service.serviceId),
            { },
            TariffResultHandler(this, service, 0),
            TariffResultHandler(this, service, 1)
        )
    }

    fun checkAvailableService(service: CardAvailableService) {
        // A service that can neither be written nor is used remotely skips tariff loading. The
        // error screen gets WRITE_TICKET, the service, and a QuariVexData made of empty strings,
        // zeros and empty lists. For example, isCanWrite false with isUsedByRemote true still
        // loads tariffs.
        if (!service.isCanWrite && !service.isUsedByRemote) {
            val quariVexZoneData = QuariVexZoneData("", "", "", "", "", "")
            val zoneInfo = QuariVexZoneInfoData(emptyList(), quariVexZoneData)
            val quariVexData = QuariVexData(
                "",
                0L,
                "",
                "",
                "",
                "",
                "",
                "",
                null,
                "",
                0L,
                "",
                emptyList(),
                emptyList(),
                emptyList(),
                zoneInfo
            )

            viewState.showCardErrorInfo(
                TariffDetailsArgs(quariVexData, TicketState.WRITE_TICKET, service)
            )
            return
        }

        tariffLoader.loadTariffs(
            presenterScope,
            ViewUtils.numberToString(service.id),
            { },
            WriteTicketHandler(this, service, 0),
            WriteTicketHandler(this, service, 1)
        )
    }

    fun selectService(service: CardAvailableService?) {
        // A return already pending is finished first, while selectedService still holds it: the
        // timer is removed, the list and stored status are updated and the refund is sent. Only
        // then is the new ticket selected.
        if (selectedService != null) {
            handler.removeCallbacks(resetRunnable)
            updateListVisibility(servicesExceptSelected)
            updateCardServices()
            refundSelectedTicket()
        }
        selectedService = service
        updateListVisibility(servicesExceptSelected)
        // Restarting the timer gives the new selection a full 4000 ms before it is finished.
        handler.removeCallbacks(resetRunnable)
        handler.postDelayed(resetRunnable, 4000L)
        val message = context.getString(R.string.returned)
        val cancelText = context.getString(R.string.button_cancel)
        router.showSnackBar(
            message,
            alertButtonAction = AlertButtonAction(cancelText, MainPresenterProvider(this, 1))
        )
    }

    /**
     * Runs 4 s after selectService unless the return was cancelled: the selected ticket leaves the
     * stored card status and its refund is sent.
     */
    fun handleMainPosted() {
        // Order matters: updateCardServices and refundSelectedTicket both read selectedService, so
        // it is cleared only after them.
        updateListVisibility(servicesExceptSelected)
        updateCardServices()
        refundSelectedTicket()
        selectedService = null
    }

    fun onRecordTicketClicked(ticket: CardAvailableService) {
        Logger.log("${logTag()}.onRecordTicketClicked")

        // Mode and pending ticket are set before the dialog opens, so the next tag goes through
        // scanCard's RECORD branch and writeCard finds this ticket.
        pendingAction = RecordTicketState(ticket)
        cardAction = CardReadMode.RECORD
        viewState.showCardOperation(RecordTicketArgs(ticket, false), this)
    }

    fun openServiceDetails(service: CardAvailableService?) {
        val bundle = Bundle()
        // The terminal list screen receives the service wrapped in TerminalListSavedState.
        bundle.putSerializable("data", TerminalListSavedState(service))
        router.pushFragment(ArgScreen(bundle, 12))
    }

    fun refundSelectedTicket() {
        // Nothing is sent when no ticket is selected or it has no orderTariffId. The id is kept in
        // a local, so the success log still names it after selectedService is cleared.
        val orderTariffId = selectedService?.orderTariffId ?: return
        val requestBody = RefundPurchasedTicketRequestBody(orderTariffId)
        val request = requestFactory.createRequest(
            requestBody,
            null,
            null,
            PelraLinMitetixAuthorizedPhoneNumber().execute()
        )
        val signature = keyStore.getSignature(
            request,
            Types.newParameterizedType(
                ServerRequest::class.java,
                RefundPurchasedTicketRequestBody::class.java
            ),
            PelraLinMitetixAuthorizedPhoneNumber().execute()
        )
        val call = apiService.api.refundPurchasedTicket(request, signature)
        val scheduler = Schedulers.io()
        // The counter allows three retries after the first failure. Attempts 1 to 3 fail with 3, 2
        // and 1 left and retry; the fourth failure sees 0 and reaches the error callback, so at
        // most four calls are made.
        val attempts = AtomicInteger(3)
        val disposable = call.subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .retry { _ -> attempts.getAndDecrement() > 0 }
            .subscribe({
                Logger.log("${logTag()}.refundSelectedTicket success | orderTariffId:$orderTariffId")
            }, { error ->
                // The list is shown again without a pending selection before the error is handed
                // on.
                selectedService = null
                updateListVisibility(servicesExceptSelected)
                networkUtils.processError(error, this, MainPresenterProvider(this, 7))
            })
        addDisposable(disposable)
    }

    fun showCardState() {
        // Every view flag is reset first; the branches below then switch on only what the current
        // card state needs.
        viewState.apply {
            setCancelButtonVisible(true)
            setHelpVisible(false)
            showErrorReadContainer()

            setSwitchEnabled(false)
            setCardReaderVisible(false)
            setTicketButtonVisible(false)

            setProgressVisible(false)
            setNfcEnabled(false)
            setScanButtonEnabled(false)

            setLoadingVisible(false)

            showSubtitle(SpannableString(""))

            setContentEnabled(false)
            setRefreshVisible(false)

            setSkipVisible(false)

            showCenterContentContainer()
            showReadCardContainer()
            hideNfcContainers()

            // The stored card number fills the mask. An empty number shows the no_card string
            // instead; any other number is shown masked.
            var title = settingsManager.getTicketNumber()

            maskedText.clear()
            maskedText.insertText(0, title)

            val maskedTitle = if (title.isEmpty()) {
                context.getString(R.string.no_card)
            } else {
                maskedText.toString()
            }

            showToast(maskedTitle)

            settingsManager.checkPreferences()
            // Help and the scanned-at message appear only when a scan date is stored.
            // onScanAnotherCardClicked and a new READ scan clear it.
            val date = Hawk.get<Date?>("card_scan_date", null)
            setHelpVisible(date != null)
            if (date != null) {
                val timeString = dateTimeHelper.getTime(date)
                showTicketMessage(context.getString(R.string.scanned_mask, timeString))
            }

            showReadCardContainer()
            setCheckboxChecked(true)

            // This branch covers no card number with the scan step not skipped
            // (onContinueWithoutNumber sets nfcActive). It shows the scan prompt when NFC is
            // present and on and MIFARE Classic is supported, and the NFC state otherwise. In the
            // latter case Skip stays visible when only the switching on is missing: present, off
            // and supported shows Skip, while unsupported hides it.
            if (settingsManager.getTicketNumber().isBlank() && !settingsManager.nfcActive) {
                val hasSupport = PelraLinMitetixNfcHelper.hasMifareClassicSupport(context)
                if (cardReaderState.isAvailable() && cardReaderState.isEnabled() && hasSupport) {
                    setBackButtonVisible(true)
                    showReadyToScan()

                    setSkipVisible(true)
                } else {
                    setBackButtonVisible(false)

                    setNfcState(
                        cardReaderState.isAvailable(),
                        cardReaderState.isEnabled(),
                        PelraLinMitetixNfcHelper.hasMifareClassicSupport(context)
                    )

                    setSkipVisible(cardReaderState.isAvailable() && hasSupport)
                }
                // This branch returns before the ticket lists are drawn.
                return
            }

            title = context.getString(R.string.title_tickets_on_card)

            setSwitchEnabled(true)

            if (settingsManager.getCurrentServices().isNotEmpty()) {
                val currentServices = settingsManager.getCurrentServices()
                val titleWithCount = "$title (${currentServices.size})"
                val spannableString = SpannableString(titleWithCount)
                // The span starts one character past the title, so it covers the bracketed count.
                // A 7-letter title with 3 services gives an 11-character string and colours
                // indices 8 to 11, "(3)".
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                    title.length + 1,
                    titleWithCount.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                showTitle(spannableString)
                setNfcEnabled(currentServices.isNotEmpty())
                // The scan button is enabled only with two or more current services.
                setScanButtonEnabled(currentServices.size > 1)

                showTicketList(currentServices)
            } else {
                // With no current services the card reader area is shown. It has the ticket button
                // when NFC is available and the progress view otherwise.
                showTitle(SpannableString(title))

                setCardReaderVisible(true)

                if (cardReaderState.isAvailable()) {
                    setTicketButtonVisible(true)
                } else {
                    setProgressVisible(true)
                }
            }

            updatePurchasedTickets(settingsManager.getAvailableServices())
        }
    }

    fun setState(transitionState: TransitionState) {
        // The view learns whether an earlier state exists before the new one is stored, so the
        // flag is false only on the first call.
        viewState.showTicketDialog(cardAction, transitionState, state != null)
        state = transitionState
    }

    fun updateCardServices() {
        // Writes servicesExceptSelected back into the first ticket of the stored card status and
        // saves it, so a returned ticket disappears from storage too. The stored status needs a
        // first ticket whose availableServices is a non-null ArrayList, or the cast throws.
        // remaining is a new list from filterTo, so clearing availableServices does not empty it.
        val cardStatus = settingsManager.getCardStatus()
        val serverTicket = cardStatus?.tickets?.firstOrNull()
        val availableServices = serverTicket?.availableServices as ArrayList<CardAvailableService>
        val remaining = servicesExceptSelected
        availableServices.clear()
        availableServices.addAll(remaining)
        settingsManager.setCardStatus(cardStatus)
    }

    fun showServicesList(list: List<CardAvailableService>) {
        // A non-empty list gets the BuyTicketItem header in front, so two services become three
        // items. An empty list sends no items and no header.
        val items: List<Any> = if (list.isEmpty()) {
            emptyList()
        } else {
            val withHeader = ArrayList<Any>()
            withHeader.add(BuyTicketItem)
            withHeader.addAll(list)
            withHeader
        }
        viewState.showServiceList(items)
    }

    fun updateListVisibility(list: List<CardAvailableService>) {
        // Content is enabled for a non-empty list and refresh is shown for an empty one.
        // updatePurchasedTickets then redraws the subtitle and list.
        val services = ArrayList<CardAvailableService>()
        for (service in list) {
            services.add(service)
        }
        viewState.apply {
            setContentEnabled(services.isNotEmpty())
            setRefreshVisible(services.isEmpty())
        }
        updatePurchasedTickets(services)
    }

    fun writeCard(classic: MifareClassic) {
        // Only a RecordTicketState carries a ticket; any other pending action gives null.
        val ticket = when (val action = pendingAction) {
            is RecordTicketState -> action.ticket
            is NoAction -> null
            else -> null
        }
        val currentTickets = settingsManager.getAvailableServices()
        val currentOrderTariffIds = currentTickets.mapNotNull { it.orderTariffId }
        // A null ticket, or one without an orderTariffId, never matches because mapNotNull drops
        // null ids, so both take the error branch below. A ticket removed from storage since it
        // was chosen fails the same way.
        val ticketExists = currentOrderTariffIds.contains(ticket?.orderTariffId)
        Logger.log(
            "${logTag()}.writeCardRequest ticket:$ticket | " +
                    "ticketExists:$ticketExists | " +
                    "currentTickets:$currentTickets"
        )
        if (!ticketExists) {
            showCardState()
            viewState.apply {
                dismissRecordTicketDialog()
                showMessage(context.getString(R.string.ticket_recording_error))
            }
            Logger.error(
                logTag() + ".writeCardRequest",
                Exception("Selected ticket for record not found")
            )
            return
        }

        if (ticket != null) {
            val requestBody = CardWriteRequestBody().apply {
                orderTariffId = ticket.orderTariffId
                serviceId = ticket.id?.toInt()
            }

            // Unlike the refund and card-number requests, the write request carries the current
            // sessionId and cardSerial.
            val request = requestFactory.createRequest(
                requestBody,
                sessionId,
                cardSerial,
                PelraLinMitetixAuthorizedPhoneNumber().execute()
            )
            val signature = keyStore.getSignature(
                request,
                Types.newParameterizedType(
                    ServerRequest::class.java,
                    CardWriteRequestBody::class.java
                ),
                PelraLinMitetixAuthorizedPhoneNumber().execute()
            )
            val call = apiService.api.writeCard(request, signature)
            val scheduler = Schedulers.io()
            val attempts = AtomicInteger(3)
            // Same retry rule as the refund, so at most four calls are made. Both outcomes go to
            // WriteCardResponseHandler instances that get the same MifareClassic.
            val disposable = call.subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .retry { _ -> attempts.getAndDecrement() > 0 }
                .subscribe(WriteCardResponseHandler(this, classic, 0), WriteCardResponseHandler(this, classic, 1))
            addDisposable(disposable)
            return
        }

        val error = context.getString(R.string.note_choose_tariff)
        processCard(this, classic, message = error)
    }

    fun updatePurchasedTickets(list: List<CardAvailableService>) {
        // The subtitle is the title plus a red bracketed count, built as in showCardState. An
        // empty list gets the no-tickets subtitle and the refresh control. Both branches then show
        // the list.
        if (list.isNotEmpty()) {
            val title = context.getString(R.string.title_purchased_tickets)
            val titleWithCount = "$title (${list.size})"
            val spannableString = SpannableString(titleWithCount)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                title.length + 1,
                titleWithCount.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewState.apply {
                setLoadingVisible(true)
                showSubtitle(spannableString)
                setContentEnabled(true)
            }
        } else {
            viewState.apply {
                setLoadingVisible(true)
                showSubtitle(SpannableString(context.getString(R.string.title_no_tickets_purchased)))
                setContentEnabled(true)
                setRefreshVisible(true)
            }
        }
        showServicesList(list)
    }

    fun loadTicketsByCardNumber(cardNumber: String) {
        // Tags are always sent empty, and the request has no session or card serial.
        val requestBody = GetTicketsByCardNumberRequestBody().apply {
            this.cardNumber = cardNumber
            this.tags = emptyList()
        }

        val request = requestFactory.createRequest(
            requestBody,
            null,
            null,
            PelraLinMitetixAuthorizedPhoneNumber().execute()
        )
        val signature = keyStore.getSignature(
            request,
            Types.newParameterizedType(
                ServerRequest::class.java,
                GetTicketsByCardNumberRequestBody::class.java
            ),
            PelraLinMitetixAuthorizedPhoneNumber().execute()
        )
        val call = apiService.api.getTicketsByCardNumber(request, signature)
        val scheduler = Schedulers.io()
        val attempts = AtomicInteger(3)
        // doOnSubscribe and doFinally sit after retry, so the loading indicator shows once across
        // all attempts. It hides once, on success, final error or disposal.
        val retried = call.subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .retry { _ -> attempts.getAndDecrement() > 0 }
        // The loading indicator shows while the tickets are requested.
        val disposable = retried
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .subscribe(
                TicketNumberHandler(this, cardNumber, 0),
                TicketNumberHandler(this, cardNumber, 1)
            )
        addDisposable(disposable)
    }

    override fun onRegionError(region: RegionData, throwable: Throwable) {
        viewState.showLoading(false)
        // The failed region is passed along in the PresenterAction given to processError.
        networkUtils.processError(throwable, this, PresenterAction(5, this, region))
    }

    fun handleAvailableService(cardAvailableService: CardAvailableService) {
        // canWrite == true treats null as false. A writable NORMAL service opens recording, and a
        // writable LATER service shows its comment (empty if null) in a dialog. Everything else,
        // including canWrite null, loads tariffs for the service id.
        if (cardAvailableService.canWrite == true
            && cardAvailableService.getWriteTypeEnum() == WriteType.NORMAL
        ) {
            onRecordTicketClicked(cardAvailableService)
        } else if (cardAvailableService.canWrite == true
            && cardAvailableService.getWriteTypeEnum() == WriteType.LATER
        ) {
            viewState.showErrorDialog(
                CompositeSecurityHelper(
                    context.getString(R.string.title_record_ticket_later),
                    cardAvailableService.comment ?: "",
                    positiveButtonTitle = context.getString(R.string.good)
                )
            )
        } else {
            tariffLoader.loadTariffs(
                presenterScope,
                ViewUtils.numberToString(cardAvailableService.id),
                { },
                WriteTicketHandler(cardAvailableService, this),
                WriteTicketHandler(this, cardAvailableService, 3)
            )
        }
    }

    /**
     * Back on the main screen: the activity's back stack is left.
     */
    val refresher = object : Refreshable {
        override fun refresh() {
            router.exit()
        }
    }

    fun onNfcStatusChanged(enabled: Boolean?) {
        // Any NFC on/off change redraws the whole card state.
        Logger.log("${logTag()}.onNfcStatusChanged | enabled:$enabled")
        showCardState()
    }

    fun onScanCardClicked() {
        // Lets the next tag be read and shows the scan prompt.
        isReading = false
        viewState.showReadyToScan()
    }

    fun onCancelReadCardClicked() {
        // Stops the reader and returns to READ before redrawing, so a RECORD mode does not carry
        // over to the next tag.
        cardReader.reset()
        isReading = false
        cardAction = CardReadMode.READ
        showCardState()
    }

    fun onEnterCardNumberClicked() {
        viewState.showEnterCardNumberDialog()
    }

    /**
     * Ten digits from the enter-card-number dialog; the dialog refuses any other input.
     */
    fun onConfirmCardNumberClicked(cardNumber: String) {
        Logger.log("${logTag()}.onConfirmCardNumberClicked | cardNumber:$cardNumber")
        loadTicketsByCardNumber(cardNumber)
    }

    fun onContinueWithoutNumber() {
        // Marks the scan step as skipped, so showCardState passes the no-number branch and shows
        // the ticket title and lists.
        settingsManager.nfcActive = true
        showCardState()
    }

    /**
     * With a card on the screen the user is asked before another card replaces it.
     */
    fun onCheckTicketsBalanceClicked() {
        // A blank number goes straight to number entry.
        if (settingsManager.getTicketNumber().isBlank()) {
            viewState.showEnterCardNumberDialog()
        } else {
            viewState.showScanAnotherCardDialog()
        }
    }

    fun onScanAnotherCardClicked() {
        // Stored status and scan date are cleared before the redraw.
        settingsManager.setCardStatus(null)
        settingsManager.setCardScanDate(null)
        showCardState()
    }

    fun onRecordTicketClicked() {
        // Overload without a ticket: it only explains why recording is needed.
        viewState.showWhyNeedTicketDialog()
    }

    fun onSelectRegionClicked() {
        RegionSelectionHelper.showRegionPicker(this)
    }

    fun onNotificationClicked() {
        router.navigateTo(NoArgScreen(4))
    }

    fun onSettingsNfcClicked() {
        // context comes from DI and may be a non-activity context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from one.
        context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun onListOfTerminalsClicked() {
        // Opens the terminal list with no service, unlike openServiceDetails.
        router.navigateTo(ArgScreen(null, 12))
    }

    fun onBuyMoreTicketsButtonClicked() {
        val bundle = Bundle()
        // Payment without a preselected tariff, carrying only the card number.
        bundle.putSerializable("data", PaymentFragmentArgs(cardNumber = settingsManager.getTicketNumber()))
        router.pushFragment(ArgScreen(bundle, 5))
    }

    fun onDeleteCardTicketClicked(cardService: CardAvailableService) {
        // Deleting a ticket goes through the same delayed return as selectService.
        selectService(cardService)
    }

    /**
     * The rate dialog is not offered again once the user has gone to the store.
     */
    fun onRateAppClicked() {
        settingsManager.checkPreferences()
        Hawk.put("user_rate_decision", false)
    }

    companion object {

        /**
         * Logs the write error, then enqueues a CardErrorWorker with the session, phone and error
         * itemId, using a network constraint and 10 s linear backoff. It then moves every EventLog
         * entry into Hawk under service_log_events, keyed by the session id or UNKNOWN when there
         * is none. Each call replaces the stored map.
         */
        @JvmStatic
        fun reportWriteError(presenter: MainViewPresenter, error: CardError) {
            val phone = PelraLinMitetixAuthorizedPhoneNumber().execute()
            Logger.error(
                presenter.logTag() + ".sendWriteError",
                Exception("params:${null}")
            )
            val context = presenter.context
            // Missing session values are sent as empty strings.
            val sessionId = presenter.sessionId ?: ""
            val cardSerial = presenter.cardSerial ?: ""
            Logger.error(
                LogFormatter.formatLogMessage(
                    "reportCardError",
                    WriteErrorParams(error, sessionId, cardSerial, phone)
                ),
                Throwable(error.name)
            )
            val requestBuilder = OneTimeWorkRequest.Builder(CardErrorWorker::class.java)
            val data = Data.Builder().apply {
                putString("sessionId", sessionId)
                putString("cardSerial", cardSerial)
                putString("phone", phone)
                putInt("errorType", error.itemId)
            }.build()
            val request = requestBuilder
                .setInputData(data)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.SECONDS)
                .build()
            WorkManager.getInstance(context).enqueue(request)
            val appPreferences = presenter.settingsManager
            val logSessionId = presenter.sessionId
            val events = EventLog.events
            // Copy and clear happen in one block locked on the list, so no event added under the
            // same lock falls between them.
            val sessionEvents = synchronized(events) {
                val currentEvents = events.toList()
                events.clear()
                mapOf((logSessionId ?: "UNKNOWN") to currentEvents)
            }
            appPreferences.checkPreferences()
            Hawk.put("service_log_events", sessionEvents)
        }

        /**
         * Reads the MainFragmentArgs stored under data, or returns null when there are no
         * arguments. API 33 and later use the typed getSerializable. Older versions use the
         * untyped call with a safe cast, which yields null for another type.
         */
        @JvmStatic
        fun getArgs(presenter: MainViewPresenter): MainFragmentArgs? {
            val bundle = presenter.arguments ?: return null
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("data", MainFragmentArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("data") as? MainFragmentArgs
            }
        }

        /**
         * What a failed read means depends on the mode. In READ the session is dropped, reading is
         * reopened and the error is passed on with a retry action. In RECORD nothing changes, so
         * isReading stays set. In READ_AFTER_RECORD the dialog ends, the view is told the ticket
         * was recorded, and the mode returns to READ.
         */
        @JvmStatic
        fun handleReadError(presenter: MainViewPresenter, error: Throwable) {
            when (presenter.cardAction) {
                CardReadMode.READ -> {
                    presenter.cardSerial = null
                    presenter.sessionId = null
                    presenter.isReading = false
                    presenter.networkUtils.processError(
                        error,
                        presenter,
                        MainPresenterProvider(presenter, 3)
                    )
                }
                CardReadMode.RECORD -> {
                    // Nothing TODO
                }
                CardReadMode.READ_AFTER_RECORD -> {
                    presenter.setState(TransitionState.END)
                    presenter.cardAction = CardReadMode.READ

                    presenter.viewState.onSuccessRecordedTicket()
                }
            }
        }

        /**
         * Handles a tag once per reading cycle, since isReading blocks later tags until something
         * clears it. READ clears the stored status and scan date before showing progress, and
         * RECORD only moves the dialog to STATE_1. READ_AFTER_RECORD hands the tag to the reader
         * unless the reader is already busy.
         */
        @JvmStatic
        fun scanCard(presenter: MainViewPresenter, classic: MifareClassic) {
            Logger.log("${presenter.logTag()}.scanCard | scanType:${presenter.cardAction}")
            if (presenter.isReading) return

            presenter.isReading = true
            when (presenter.cardAction) {
                CardReadMode.READ -> {
                    Logger.log(presenter.logTag() + ".readCardProcess")

                    presenter.setState(TransitionState.STATE_1)

                    presenter.settingsManager.setCardStatus(null)
                    presenter.settingsManager.setCardScanDate(null)

                    presenter.viewState.apply {
                        setHelpVisible(false)
                        setCheckboxChecked(false)
                        setSkipVisible(false)
                        setCardReaderVisible(false)
                        setTicketButtonVisible(false)
                        setProgressVisible(false)
                        showCardReadingLoading()
                    }
                }
                CardReadMode.RECORD -> {
                    Logger.log(presenter.logTag() + ".writeCardProcess call")
                    presenter.setState(TransitionState.STATE_1)
                }
                CardReadMode.READ_AFTER_RECORD -> {
                    Logger.log(presenter.logTag() + ".readCardAfterRecordProcess")
                    val reader = presenter.cardReader
                    if (!reader.busy) {
                        Logger.log("${reader.logTag}.executeByMifareClassic")
                        reader.busy = true
                        reader.handleSuccessCheckTag(classic)
                    }
                }
            }
        }

        /**
         * Wraps the tag in MifareConnectivityImpl and runs RecordTicketCoroutine on the main
         * dispatcher within presenterScope. It passes the optional error and a message that
         * defaults to empty.
         */
        @JvmStatic
        fun processCard(
            presenter: MainViewPresenter,
            classic: MifareClassic,
            error: Throwable? = null,
            message: String = ""
        ) {
            val connectivity = MifareConnectivityImpl(classic)
            presenter.presenterScope.launch(
                Dispatchers.Main,
                block = RecordTicketCoroutine(presenter, error, message, connectivity)
            )
        }
    }
}
