/*
 * Drives the terminal-list screen: it finds pick-up points around a location, shows them on a map
 * and a list, and lets the user pick one of the card's tickets and send it to the transport
 * system. When permission is granted, location comes from the fused provider, once on attach and
 * then every two minutes through a main-thread Handler. Each fix starts a new pick-up point search
 * that replaces the previous one. The ticket list in cardServices is reloaded from AppPreferences
 * on attach and after a successful transfer, while selectedService marks the chosen ticket. All
 * output goes through viewState, so calls made while no view is attached follow the view state's
 * command rules.
 */
package ru.pelralin.mitetix.ui.terminalList.mvp

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.converters.ApiService
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import contract.MainContract
import app.core.ErrorHandler
import app.callbacks.Callback
import app.geo.GeoUtils
import app.observers.ArgScreen
import app.payment2.PaymentFragmentArgs
import com.squareup.moshi.Types
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.models.CardTicket
import ru.pelralin.mitetix.core.schemas.requests.RemotePayTicketRequestBody
import ru.pelralin.mitetix.core.schemas.responses.CardStatusResponseBody
import ru.pelralin.mitetix.core.schemas.responses.RemotePayTicketResponseBody
import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import logging.Logger
import moxy.InjectViewState
import moxy.presenterScope
import org.greenrobot.eventbus.EventBus
import app.crash.Callbacks
import terminallist2.PickupPointAdapter
import app.region.RegionSelectionHelper
import app.region.RegionSelectionPresenterView
import app.region.RegionSelectorView
import app.messaging2.MultiRoleHandler
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStore
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.GetPickupPointsParams
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.PickupPointData
import ru.pelralin.mitetix.sdk.features.delivery.domain.usecase.PelraLinMitetixGetPickupPoints
import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData
import ru.pelralin.mitetix.sdk.features.region.domain.usecase.PelraLinMitetixSelectedRegion
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixAvailableSubwayMapAppFeature
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixGetSubwayMapUrl
import serviceitems.ServiceItem
import storage.AppPreferences
import terminallist.DisplayMode
import terminallist.PartnerModeData
import terminalstate.TerminalListSavedState
import mapcluster.ClusterMapManager

/**
 * Takes the router that opens the payment screen and the Bundle that selections are restored from.
 * Moxy supplies viewState, and region selection runs through RegionSelectionHelper with this
 * presenter as its host.
 */
@InjectViewState
class TerminalListViewPresenter(
    private val router: MultiRoleHandler,
    savedInstanceState: Bundle?,
) : BasePresenter<TerminalListView>(), MainContract, RegionSelectionPresenterView {
    companion object {
        /**
         * Zoom used when a pick-up point is chosen without zooming in; a saved region is shown two
         * levels wider, at 14.
         */
        private const val DEFAULT_ZOOM_LEVEL: Float = 16F
        /**
         * Milliseconds between location polls: 120_000 is two minutes.
         */
        private const val LOCATION_POLL_DELAY = 120_000L
    }

    lateinit var settingsManager: AppPreferences
    lateinit var apiService: ApiService
    lateinit var networkUtils: ErrorHandler
    override lateinit var context: Context

    /**
     * Region helper output goes to the same view state as the rest of the screen.
     */
    override val selectorView: RegionSelectorView
        get() = viewState

    /**
     * Restored from the "data" entry of the saved Bundle; only its cardService is read, in
     * onFirstViewAttach.
     */
    private val savedState: TerminalListSavedState

    private val keyStore: KeyStore
    private val requestFactory: RequestFactory
    /**
     * Region work runs in presenterScope, so it ends together with the presenter.
     */
    override val regionScope: CoroutineScope = presenterScope
    /**
     * Job of the running pick-up point search; loadPickupPoints cancels it before starting the
     * next one.
     */
    private var pickupPointsRequest: Job? = null
    /**
     * Search centre: starts at LocationData.DEFAULT_LOCATION and is replaced by device fixes and
     * by updateCameraPosition.
     */
    private var location: LocationData = LocationData.DEFAULT_LOCATION
    /**
     * Search radius passed unchanged to the request builder; it is nullable and public, so callers
     * may change or clear it between searches.
     */
    var distance: Int? = 2000
    /**
     * Bound to the main looper, so both runnables below run on the UI thread; detachView clears
     * everything queued on it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Posted on attach: one location request that also centres the map.
     */
    private val refreshRunnable = Runnable { requestLocation(true) }
    /**
     * Re-posted by every requestLocation call, which keeps polling every LOCATION_POLL_DELAY
     * without moving the camera.
     */
    private val locationTimeoutRunnable = Runnable { requestLocation(false) }

    /** A pick-up point search for the current camera position and distance. */
    val searchRunnable = Runnable { loadPickupPoints() }
    /**
     * Serves as both map source and click target: a tapped point comes back here with the map's
     * zoom and a zoom-in flag, and selectPickupPoint handles it.
     */
    private val pickupPointAdapter = PickupPointAdapter { pickupPoint, currentZoom, isZoomIn ->
        selectPickupPoint(pickupPoint, currentZoom, isZoomIn)
    }
    private var mapReady = false
    /**
     * Last display mode the user chose; showTransportButton re-applies it.
     */
    private var viewMode = DisplayMode.MAP
    /**
     * Partner filter set by partnerChecked; ON_TRANSPORT hides pick-up points after a search and
     * stops the display mode from being re-applied.
     */
    private var filterMode = PartnerModeData.MGB_AND_ELEK

    private val shownServices = arrayListOf<CardAvailableService>()
    /**
     * Tickets shown in the list, always refilled from AppPreferences.getAvailableServices.
     */
    private val cardServices = arrayListOf<CardAvailableService>()
    /**
     * The ticket the user picked; it drives the list's checked state and whether the next button
     * is enabled.
     */
    private var selectedService: CardAvailableService? = null
    private var selectedPickupPoint: PickupPointData? = null

    /**
     * Set by the first search result, success or failure; until then every attach shows the
     * loading state.
     */
    private var dataLoaded = false

    /**
     * MitetixApp.instance must be set before construction. Otherwise these lateinit fields stay
     * unset, and reading them throws UninitializedPropertyAccessException.
     */
    init {
        MitetixApp.instance?.let { app ->
            val component = app.appComponent
            settingsManager = component.settingsManagerProvider.get()
            apiService = component.apiServiceProvider.get()
            networkUtils = component.networkUtilsProvider.get()
            context = component.contextProvider.get()
        }
        // The typed getSerializable overload exists from API 33 on; older versions need the cast.
        // A missing Bundle, a missing key or a value of another type falls back to an empty
        // TerminalListSavedState.
        savedState = (if (Build.VERSION.SDK_INT >= 33) {
            savedInstanceState?.getSerializable("data", TerminalListSavedState::class.java)
        } else {
            savedInstanceState?.getSerializable("data") as? TerminalListSavedState
        }) ?: TerminalListSavedState()
        // Both come from the SDK; onServiceDetailsClick uses them to build and sign the transfer
        // request.
        keyStore = PelraLinMitetixSdk.storeHelper
        requestFactory = PelraLinMitetixSdk.requestFactory()
    }

    /**
     * Searches around the current location and distance, limited to the selected region if there
     * is one (its id is null otherwise).
     */
    fun loadPickupPoints() {
        // Cancels the earlier search job so the newer location's search takes its place.
        pickupPointsRequest?.cancel(null)
        val getPickupPoints = PelraLinMitetixGetPickupPoints(presenterScope)
        val params = GetPickupPointsParams.Builder()
            .location(location)
            .distance(distance)
            .limit(500F)
            .regionId(PelraLinMitetixSelectedRegion().execute()?.id)
            .build()
        // On either outcome the loading indicator is hidden and dataLoaded is set, so later
        // attaches skip the loading state.
        pickupPointsRequest = getPickupPoints.execute(params) { result ->
            dataLoaded = true
            viewState.showLoading(false)
            when (result) {
                is PelraLinResult.Success -> {
                    // The same points feed the list and the map.
                    val points = result.value.pickupPoints
                    pickupPointAdapter.submitList(points)
                    viewState.showServices(points)
                    // The display modes belong to the partners' terminals, not to recording on transport.
                    viewState.setPickupPointsVisible(filterMode != PartnerModeData.ON_TRANSPORT)
                    viewState.setProgressVisible(true)
                }
                is PelraLinResult.Failure -> result.error.handleThrowable { error ->
                    networkUtils.processError(error, this, null)
                }
            }
        }
    }

    /**
     * The subway button follows the feature flag alone; the URL is checked separately, and an
     * empty URL just leaves the map unshown.
     */
    fun updateSubwayMap() {
        val isAvailableSubwayMapAppFeature = PelraLinMitetixAvailableSubwayMapAppFeature().execute()
        viewState.setSubwayButtonVisible(isAvailableSubwayMapAppFeature)

        val getSubwayMapUrl = PelraLinMitetixGetSubwayMapUrl()
        val subwayMapUrl = getSubwayMapUrl.execute()

        if (subwayMapUrl.isEmpty()) return

        viewState.showSubwayMap(subwayMapUrl)
    }

    fun selectPickupPoint(pickupPoint: PickupPointData, currentZoom: Float, isZoomIn: Boolean) {
        // Zooming in goes one level deeper (zoom 12 gives 13); otherwise the camera goes to
        // DEFAULT_ZOOM_LEVEL, 16.
        val zoomLevel = if (isZoomIn) currentZoom + 1F else DEFAULT_ZOOM_LEVEL
        // Kept so nextButtonClick can clear it together with the panel.
        selectedPickupPoint = pickupPoint
        viewState.showPickupInfo(pickupPoint)
        viewState.setPickupInfoVisible(true)
        viewState.animateCamera(pickupPoint.location, true, zoomLevel)
    }

    override fun appPreferences(): AppPreferences = settingsManager

    /**
     * The helper does the saving and reports back through onRegionSaved or onRegionError.
     */
    override fun setSelectedRegion(region: RegionData) {
        RegionSelectionHelper.selectRegion(this, region)
    }

    override fun showLoading() {
    }

    override fun onRegionSaved(region: RegionData) {
        // Jumps without animation to the region's coordinates at zoom 14 (16 - 2), then rechecks
        // the subway map.
        viewState.animateCamera(LocationData(region.lat, region.lon), false, DEFAULT_ZOOM_LEVEL - 2)
        updateSubwayMap()
    }

    override fun onRegionError(region: RegionData, throwable: Throwable) {
        // The retry action saves the same region again.
        networkUtils.processError(throwable, this) { setSelectedRegion(region) }
    }

    /**
     * Runs on every attach and re-sends the screen's state: subway map, map source, ticket list,
     * button state and hint.
     */
    override fun attachView(view: TerminalListView?) {
        super.attachView(view)
        
        updateSubwayMap()

        // When either location permission is granted, the camera moves to the stored location,
        // which is still DEFAULT_LOCATION until a fix arrives; a denial does nothing.
        viewState.requestPermissions(
            Callbacks(
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                { isGranted: Boolean -> location.takeIf { isGranted }?.also(viewState::moveCamera) }
            )
        )
        // The view gets the presenter's own adapter instance, so lists submitted in
        // loadPickupPoints reach whatever the view draws from it.
        viewState.setMapSource(pickupPointAdapter)

        // Before the first result, pick-up points and progress are hidden behind the loading
        // state.
        if (!dataLoaded) {
            viewState.setPickupPointsVisible(false)
            viewState.setProgressVisible(false)
            viewState.showLoading(true)
        }

        // Removing first keeps a re-attach from queuing two refreshes; the post starts location
        // polling on the next loop pass.
        handler.removeCallbacks(refreshRunnable)
        handler.post(refreshRunnable)

        // Tickets are reloaded from preferences on each attach, while selectedService is kept
        // across attaches.
        cardServices.clear()
        cardServices.addAll(settingsManager.getAvailableServices())
        updateServicesList()

        viewState.setNextButtonEnabled(selectedService != null)
        viewState.setListEmptyVisible(cardServices.isEmpty())
        viewState.setListVisible(cardServices.isNotEmpty())

        // Only the hint after the prefix is coloured: a 10-character prefix (space included) and a
        // 20-character hint colour characters 10 to 30. EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge uncoloured.
        val prefix = context.getString(R.string.terminals_transport_write_ticket_to_card_click_button) + " "
        val hintText = context.getString(R.string.record_ticket_on_transport)
        val fullText = prefix + hintText

        val hintSpannableText = SpannableString(fullText)
        hintSpannableText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_text_2)),
            prefix.length, prefix.length + hintText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewState.setTransportHint(hintSpannableText)
    }

    override fun detachView(view: TerminalListView?) {
        super.detachView(view)
        // Drops every pending runnable, which stops location polling until the next attach.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A ticket chosen before the state was saved is selected again.
        savedState.cardService?.also { selectedService = it }
        RegionSelectionHelper.checkSelectedRegion(this)

        // The title shows only when more than one region is stored; a null list counts as none.
        viewState.setTitleVisible(settingsManager.getRegions().orEmpty().size > 1)
    }

    override fun logMessage(message: String?, action: Callback?) {
        // Posted on the default EventBus together with its action.
        EventBus.getDefault().post(EventMessage(message, action))
    }

    override fun logException(message: String?, action: Callback?) {
        // Any exception is posted as a no-internet event carrying only the action.
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(false, action))
    }

    /**
     * With ON_TRANSPORT selected nothing is sent; otherwise the last chosen display mode is
     * re-applied.
     */
    fun showTransportButton() {
        if (filterMode != PartnerModeData.ON_TRANSPORT) viewState.setViewMode(viewMode)
    }

    fun updateCameraPosition(mapManager: ClusterMapManager) {
        // Only stores the camera target as the next search centre; no search starts here.
        location = GeoUtils.toLocationData(mapManager.map.cameraPosition.target)
        Logger.debug(logTag() + ".updateCameraPosition: lat:${location.lat} lon:${location.lon}")
    }

    /**
     * Returns early when neither fine nor coarse location is granted, which also skips
     * rescheduling, so polling stops until the next call.
     */
    fun requestLocation(isCenterMap: Boolean) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // Uses the last known fix; a null fix leaves location unchanged and starts no search.
        LocationServices.getFusedLocationProviderClient(context).lastLocation.addOnSuccessListener { lastLocation ->
            if (lastLocation == null) return@addOnSuccessListener
            val location = GeoUtils.toLocationData(LatLng(lastLocation.latitude, lastLocation.longitude))
            // The local fix shadows the field, so this writes the field that the search reads.
            this.location = location
            if (isCenterMap) viewState.moveCamera(location)

            loadPickupPoints()
        }
        // Rescheduled before the fix arrives, so polling goes on whatever the listener does.
        handler.removeCallbacks(locationTimeoutRunnable)
        handler.postDelayed(locationTimeoutRunnable, LOCATION_POLL_DELAY)
    }

    fun updateServicesList() {
        val serviceList = cardServices.map {
            // Each item holds a copy of the ticket and a checked flag. Matching is by
            // orderTariffId, so tickets that share an id are checked together.
            ServiceItem(it.copy(), selectedService?.orderTariffId == it.orderTariffId)
        }
        viewState.showServiceItems(serviceList)
    }

    fun regionSelectClick() {
        RegionSelectionHelper.showRegionPicker(this)
    }

    fun partnerChecked(checkedId: Int) {
        // Unknown button ids fall back to NONE.
        filterMode = when (checkedId) {
            R.id.rbTransport -> PartnerModeData.ON_TRANSPORT
            R.id.rbMkbAndElek -> PartnerModeData.MGB_AND_ELEK
            else -> PartnerModeData.NONE
        }
        viewState.setFilterMode(filterMode)
        showTransportButton()
    }

    fun displayModeButtonClicked(mode: DisplayMode) {
        // Stored so showTransportButton can restore it later.
        viewMode = mode
        viewState.setViewMode(mode)
    }

    /**
     * The chosen terminal's panel is closed.
     */
    fun nextButtonClick() {
        selectedPickupPoint = null
        viewState.setPickupInfoVisible(false)
    }

    fun buyButtonClick() {
        val bundle = Bundle()
        // The payment arguments carry the stored ticket number as cardNumber under the "data" key.
        bundle.putSerializable("data", PaymentFragmentArgs(cardNumber = settingsManager.getTicketNumber()))
        router.pushFragment(ArgScreen(bundle, 5))
    }

    fun onServiceItemClick(item: ServiceItem?) {
        // A null item clears the selection and disables the next button.
        selectedService = item?.service
        updateServicesList()
        viewState.setNextButtonEnabled(selectedService != null)
    }

    /**
     * A ticket that can go to the transport system is confirmed first; any other ticket says why
     * it cannot.
     */
    fun recordTicketButtonClick() {
        // Without a selected ticket the click is ignored.
        val service = selectedService ?: return
        if (service.isCanWriteRemote) {
            viewState.showServiceDetails(service)
        } else {
            viewState.openService(service)
        }
    }

    /**
     * Sends the ticket to the transport system (app_remotepay_ticket); the card's available
     * tickets are then the ones the server returns.
     */
    fun onServiceDetailsClick(service: CardAvailableService) {
        // Tickets without an orderTariffId are not sent.
        val orderTariffId = service.orderTariffId ?: return
        val phone = PelraLinMitetixAuthorizedPhoneNumber().execute()
        // The request carries the authorised phone number. The signature is computed over the
        // request using its full generic type ServerRequest<RemotePayTicketRequestBody> and the
        // same phone.
        val request = requestFactory.createRequest(RemotePayTicketRequestBody(orderTariffId), null, null, phone)
        val signature = keyStore.getSignature(
            request,
            Types.newParameterizedType(ServerRequest::class.java, RemotePayTicketRequestBody::class.java),
            phone
        )
        // retry asks before each resubscription: the counter answers true at 3, 2 and 1 and false
        // at 0, so there are at most four attempts in total.
        val attempts = AtomicInteger(3)
        val disposable = apiService.api.remotePayTicket(request, signature)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry { _ -> attempts.getAndDecrement() > 0 }
            .doOnSubscribe { viewState.setEmptyStateVisible(true) }
            .doFinally { viewState.setEmptyStateVisible(false) }
            .subscribe({ response -> onTicketTransferred(response) }, { error ->
                networkUtils.processError(error, this) { onServiceDetailsClick(service) }
            })
        // Registered with the presenter through addDisposable.
        addDisposable(disposable)
    }

    fun onTicketTransferred(response: ServerResponse<*>) {
        // A missing message or body gives an empty list; a body of another type makes the cast
        // throw.
        val availableServices =
            (response.message?.body as RemotePayTicketResponseBody?)?.availableServices ?: emptyList()
        // The stored card keeps its ticket name, number and recorded tickets; only the
        // bought tickets are replaced.
        val ticket = settingsManager.getCardStatus()?.tickets?.firstOrNull()
        val newTicket = CardTicket()
        newTicket.ticketName = ticket?.ticketName
        newTicket.ticketNo = ticket?.ticketNo
        newTicket.currentServices = ticket?.currentServices
        newTicket.availableServices = availableServices
        settingsManager.setCardStatus(CardStatusResponseBody().apply { tickets = listOf(newTicket) })
        // The sent ticket is deselected, and the list is reloaded from preferences after the new
        // status is saved.
        selectedService = null
        cardServices.clear()
        cardServices.addAll(settingsManager.getAvailableServices())
        updateServicesList()
        viewState.setNextButtonEnabled(false)
        viewState.setListEmptyVisible(cardServices.isEmpty())
        viewState.setListVisible(cardServices.isNotEmpty())
        viewState.showDialogSuccessInfoTransportTransferred()
    }
}
