/*
 * Drives the delivery-method screen. It searches pick-up variants around the map camera, tracks a
 * chosen variant or saved organization address, and finishes by opening payment or creating the
 * order directly. Collaborators come from the app component in init, and the order builder comes
 * lazily from the "data" argument. Each view attach asks for location permission and fills the
 * address list, while the first attach also fills the names and loads saved addresses from Hawk.
 * Timed work runs on a main-thread handler that detachView clears.
 */
package ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp

import app.address.AddressAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.callbacks.Callback
import app.orderprocessed.OrderProcessedFragmentArgs
import args.SelectDeliveryMethodArgs
import com.google.android.gms.location.LocationServices
import com.orhanobut.hawk.Hawk
import contract.MainContract
import app.core.ErrorHandler
import app.crash.Callbacks
import deliverymode.DeliveryMode
import kotlinx.coroutines.Job
import logging.Logger
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import app.messaging2.MultiRoleHandler
import moxy.InjectViewState
import moxy.presenterScope
import app.observers.ArgScreen
import org.greenrobot.eventbus.EventBus
import app.payment2.PaymentFragmentArgs
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.DeliveryType
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.SearchDeliveryVariantsParams
import ru.pelralin.mitetix.sdk.features.delivery.domain.usecase.PelraLinMitetixSearchDeliveryVariants
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderDeliveryInfoParams
import ru.pelralin.mitetix.sdk.features.order.domain.useCases.PelraLinMitetixCreateOrder
import storage.AppPreferences
import storage.OrganizationAddress
import mapcluster.ClusterMapManager

@InjectViewState
class SelectDeliveryMethodViewPresenter(
	val router: MultiRoleHandler,
	private val arguments: Bundle?
) : BasePresenter<SelectDeliveryMethodView>(), MainContract {

	/**
	 * viewState is the SelectDeliveryMethodView$$State, so calls made while no view is attached
	 * are handled by its command strategies.
	 */
	private val selectView: SelectDeliveryMethodView get() = viewState
	lateinit var settingsManager: AppPreferences
	lateinit var errorHandler: ErrorHandler
	lateinit var context: Context
	/**
	 * Holds the running variant search so that the next search can cancel it.
	 */
	private var searchTask: Job? = null
	var selectedVariant: DeliveryVariantData? = null

	/**
	 * The pick-up points found by the last search, for the list dialog.
	 */
	val deliveryVariants = ArrayList<DeliveryVariantData>()

	/**
	 * If MitetixApp.instance is null, none of the lateinit fields are set, and the first use of
	 * settingsManager or context throws.
	 */
	init {
		MitetixApp.instance?.let { app ->
			app.appComponent.let { component ->
				settingsManager = component.preferencesProvider.get()
				// resolved eagerly, the instance is not kept
				component.converterProvider.get()
				errorHandler = component.errorHandlerProvider.get()
				context = component.contextProvider.get()
			}
		}
	}

	/**
	 * The action is ignored; only the message is posted, as an EventMessage on the default
	 * EventBus.
	 */
	override fun logMessage(message: String?, action: Callback?) {
		EventBus.getDefault().post(EventMessage(message, null))
	}

	/**
	 * Every reported exception is shown as a lost connection whatever its message, and the action
	 * is passed along for a retry.
	 */
	override fun logException(message: String?, action: Callback?) {
		EventBus.getDefault().post(ShowNoInternetConnectionEvent(true, action))
	}

	override fun attachView(view: SelectDeliveryMethodView?) {
		super.attachView(view)
		// Runs on every attach, not just the first. Both outcomes ask for a location, but only a
		// full grant also centres the map; with neither permission held, requestCurrentLocation
		// returns at its check.
		selectView.requestPermissions(Callbacks(
			arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
			{ allGranted: Boolean ->
				if (allGranted) {
					requestCurrentLocation(true)
				} else {
					requestCurrentLocation(false)
				}
			}
		))
		selectView.setAdapter(addressAdapter)
		addressAdapter.submitList(organizationAddresses)
	}

	override fun detachView(view: SelectDeliveryMethodView?) {
		super.detachView(view)
		// Removes every callback and message on the handler, including a pending
		// locationTimeoutTask, so the periodic location refresh stops until the next attach.
		handler.removeCallbacksAndMessages(null)
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// Pre-fills the name fields from the delivery info builder's current values.
		deliveryInfoBuilder.build().also { deliveryInfo ->
			selectView.setFirstName(deliveryInfo.firstName)
			selectView.setLastName(deliveryInfo.lastName)
		}
		settingsManager.checkPreferences()
		(Hawk.get<ArrayList<OrganizationAddress>>("delivery_organization_addresses", ArrayList<OrganizationAddress>())
			?: emptyList<OrganizationAddress>()).let { addresses ->
			organizationAddresses.clear()
			// A missing key yields the empty default, and a null result becomes an empty list.
			// organizationAddresses is a val, so it is refilled in place.
			addresses.forEach { address ->
				organizationAddresses.add(address)
			}
		}
	}

	var searchQuery = ""
	private val selectedItems: ArrayList<Any> = ArrayList<Any>()
	/**
	 * CUSTOM until an address is picked from the list, which sets SAVED; resetToManual sets it
	 * back.
	 */
	var mode = DeliveryMode.CUSTOM
	/**
	 * An address with a null id counts as nothing picked in updateButtons.
	 */
	var savedAddress = OrganizationAddress()
	var manualAddress = OrganizationAddress()

	/**
	 * Set by the "save address" box: a typed courier address is then kept for later orders.
	 */
	var saveAddress = false
	private val organizationAddresses = ArrayList<OrganizationAddress>()
	private val addressAdapter = AddressAdapter(this::onDeliveryAddressSelected)
	/**
	 * Main-thread handler for the timed runnables; detachView clears everything posted to it.
	 */
	val handler = Handler(Looper.getMainLooper())

	val searchRunnable = Runnable {
		searchDeliveryVariants()
	}

	private val locationTimeoutTask = Runnable {
		requestCurrentLocation(false)
	}

	/**
	 * The search centre; it stays at the default until attachMap reads the camera target.
	 */
	private var location = LocationData.DEFAULT_LOCATION

	var radius: Int = 2000

	/**
	 * Throws on first use if there are no arguments, no "data" entry, or a value that is not
	 * SelectDeliveryMethodArgs. Kotlin's lazy retries after a throw, so every later access throws
	 * again.
	 */
	private val fragmentArgsLazy = lazy {
		val bundle = arguments
		when {
			bundle != null -> {
				if (Build.VERSION.SDK_INT >= 33) {
					bundle.getSerializable(
						"data",
						SelectDeliveryMethodArgs::class.java
					)
				} else {
					@Suppress("DEPRECATION")
					bundle.getSerializable("data") as? SelectDeliveryMethodArgs
				}
			}

			else -> null
		} ?: throw Exception("SelectDeliveryMethodFragmentArgs not provided")
	}

	/**
	 * Taken from the args once, then shared by createOrder, onNextClicked and the payment and
	 * processed-order screens.
	 */
	private val createOrderBuilderLazy = lazy { fragmentArgsLazy.value.createOrderBuilder }

	val createOrderBuilder: CreateOrderParams.Builder get() = createOrderBuilderLazy.value

	private val deliveryInfoBuilderLazy = lazy { OrderDeliveryInfoParams.Builder() }

	val deliveryInfoBuilder: OrderDeliveryInfoParams.Builder get() = deliveryInfoBuilderLazy.value

	/**
	 * Clears the manual address and shows every saved address unselected. organizationAddresses
	 * keeps its entries unchanged; only the adapter gets the results of withSelected.
	 */
	fun resetToManual() {
		mode = DeliveryMode.CUSTOM
		manualAddress = OrganizationAddress()
		val newAddresses = ArrayList<OrganizationAddress>()
		organizationAddresses.forEach { address ->
			newAddresses.add(
				OrganizationAddress.withSelected(address, false)
			)
		}
		addressAdapter.submitList(newAddresses)
	}

	/**
	 * An order paid by invoice is created here; the processed order then shows its invoices.
	 */
	fun createOrder() {
		// Loading stays visible for the whole call and is hidden before either outcome is handled.
		selectView.showLoading(true)
		PelraLinMitetixCreateOrder(presenterScope).execute(createOrderBuilder.build()) { result ->
			selectView.showLoading(false)
			// A failure goes to errorHandler with ::createOrder as the retry, which rebuilds the
			// params from the same builder. Success leaves through router.resetToFragment with the
			// created order and the builder.
			when (result) {
				is PelraLinResult.Failure -> result.error.handleThrowable { error ->
					errorHandler.processError(error, this, ::createOrder)
				}
				is PelraLinResult.Success -> router.resetToFragment(
					ArgScreen(bundleOf("data" to OrderProcessedFragmentArgs(result.value, createOrderBuilder)), 2)
				)
			}
		}
	}

	fun onDeliveryVariantSelected(deliveryVariantData: DeliveryVariantData?) {
		if (deliveryVariantData == null) return
		selectedVariant = deliveryVariantData
		// Disables the select button and animates the camera to the variant at zoom 14.
		selectView.hideKeyboard()
		selectView.setSelectButtonEnabled(false)
		selectView.showSelectedVariant(deliveryVariantData)
		selectView.setMapControlsEnabled(true)
		selectView.moveCamera(deliveryVariantData.location, true, 14f)
	}

	fun onNextClicked() {
		// Bank-card payment opens the payment screen with the builder and creates nothing here;
		// otherwise the order is created at once.
		when (fragmentArgsLazy.value.isPaymentBankCard) {
			true -> {
				val bundle = Bundle()
				bundle.putSerializable(
					"data",
					PaymentFragmentArgs(order = createOrderBuilder)
				)
				router.pushFragment(ArgScreen(bundle, 5))
			}

			false -> {
				createOrder()
			}
		}
	}

	fun searchDeliveryVariants() {
		// The search control stays disabled until a result arrives, whichever the outcome.
		// Cancelling the previous job stops an older search that is still running.
		selectView.setSearchEnabled(false)
		searchTask?.cancel()
		// Pick-up variants only, around location within radius, matching searchQuery, with a limit
		// of 500.
		searchTask = PelraLinMitetixSearchDeliveryVariants(presenterScope).execute(
			SearchDeliveryVariantsParams.Builder()
				.location(location)
				.distance(radius)
				.query(searchQuery)
				.limit(500f)
				.deliveryType(DeliveryType.PICKUP)
				.build(),
		) { result ->
			selectView.setSearchEnabled(true)
			when (result) {
				is PelraLinResult.Failure -> result.error.handleThrowable { error ->
					errorHandler.processError(error, this, ::searchDeliveryVariants)
				}
				is PelraLinResult.Success -> {
					// Replaced rather than merged, so only the last successful search is kept.
					deliveryVariants.clear()
					deliveryVariants.addAll(result.value.deliveryVariants)
					selectView.showDeliveryVariants(deliveryVariants)
				}
			}
		}
	}

	var isSearchRunning = false

	fun attachMap(mapManager: ClusterMapManager) {
		// The camera's centre becomes the next search location, with doubles narrowed to the
		// floats that LocationData takes.
		val target = mapManager.map.cameraPosition.target
		location = LocationData(target.latitude.toFloat(), target.longitude.toFloat())
		Logger.debug("SelectDeliveryMethodViewPresenter.updateCameraPosition: lat:${location.lat} lon:${location.lon}")
	}

	@SuppressLint("MissingPermission")
	fun requestCurrentLocation(centerMap: Boolean) {
		// With neither permission granted nothing happens and no timeout is scheduled, so the
		// refresh loop never starts.
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
			ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
		) {
			return
		}
		LocationServices.getFusedLocationProviderClient(context)
			.lastLocation
			.addOnSuccessListener { lastLocation ->
				// Without a known location the map stays where it is.
				if (lastLocation != null) {
					val current = LocationData(lastLocation.latitude.toFloat(), lastLocation.longitude.toFloat())
					selectView.showLocation(current)
					if (centerMap) {
						selectView.moveCamera(current, true, 14f)
					}
				}
			}
		// Rescheduling on each call keeps only one timeout pending. After LOCATION_TIMEOUT it
		// calls again with centerMap false, which schedules the next one, so the marker refreshes
		// every two minutes without moving the camera.
		handler.removeCallbacks(locationTimeoutTask)
		handler.postDelayed(locationTimeoutTask, LOCATION_TIMEOUT)
	}

	fun updateButtons() {
		// Order matters. A saved address wins and enables Next. Failing that, a manual address
		// with an id checks the save box and disables Next, and with neither, Next is enabled.
		when {
			savedAddress.id != null -> {
				selectView.setNextButtonEnabled(true)
			}

			manualAddress.id != null -> {
				selectView.setCheckedSaveOrganizationAddressCheckbox()
				selectView.setNextButtonEnabled(false)
			}

			else -> {
				selectView.setNextButtonEnabled(true)
			}
		}
	}

	private fun onDeliveryAddressSelected(address: OrganizationAddress) {
		// Switches to SAVED mode; the adapter's selection marks are not changed here.
		mode = DeliveryMode.SAVED
		savedAddress = address
		updateButtons()
	}

	companion object {
		/**
		 * Milliseconds, as postDelayed expects: 120000 ms is two minutes.
		 */
		const val LOCATION_TIMEOUT: Long = 120000
	}

}
