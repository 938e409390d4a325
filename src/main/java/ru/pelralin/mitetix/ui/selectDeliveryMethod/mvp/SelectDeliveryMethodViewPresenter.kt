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
import androidx.compose.ui.node.e_2
import androidx.core.content.ContextCompat
import args.SelectDeliveryMethodArgs
import com.google.android.gms.location.LocationServices
import com.orhanobut.hawk.Hawk
import contract.MainContract
import app.core.ErrorHandler
import app.crash.Callbacks
import deliverymethod.ChoiceMode
import deliverymethod.ResultCallback
import deliverymethod.ResultFunction
import di.AppComponent
import geo.toLocationData
import kotlinx.coroutines.Job
import listeners.Callback
import logging.Logger
import app.messaging2.MultiRoleHandler
import moxy.InjectViewState
import moxy.presenterScope
import app.observers.ArgScreen
import org.greenrobot.eventbus.EventBus
import app.payment2.PaymentFragmentArgs
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter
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

/**
 * Moxy uses this annotation to give the presenter the generated view state, so viewState is a
 * SelectDeliveryMethodView$$State.
 */
@InjectViewState
class SelectDeliveryMethodViewPresenter(
	private val router: MultiRoleHandler,
	private val arguments: Bundle?
) : BasePresenter<SelectDeliveryMethodView>(), MainContract {

	private val selectView: SelectDeliveryMethodView get() = viewState as SelectDeliveryMethodView
	lateinit var settingsManager: AppPreferences
	private lateinit var errorHandler: ErrorHandler
	lateinit var context: Context
	private var searchTask: Job? = null
	private var selectedVariant: DeliveryVariantData? = null

	/**
	 * If MitetixApp.instance is null, none of the lateinit fields are set, and the first use of
	 * settingsManager or context throws.
	 */
	init {
		MitetixApp.instance?.let { app ->
			(app.appComponent as AppComponent).apply {
				settingsManager = preferencesProvider.get()
				// resolved eagerly, the instance is not kept
				converterProvider.get()
				errorHandler = errorHandlerProvider.get()
				context = contextProvider.get()
			}
		}
	}

	override fun onError(message: String, param: Callback?) {
		e_2.w(message, null, EventBus.getDefault())
	}

	override fun onWarning(message: String, param: Callback?) {
		e_2.y(true, param, EventBus.getDefault())
	}

	override fun attachView(view: SelectDeliveryMethodView) {
		super.attachView(view)
		// The request is repeated on every attach, not only the first. Both outcomes call
		// requestCurrentLocation, which returns early without a location permission.
		selectView.requestPermissions(Callbacks(
			arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
			{ allGranted: Boolean ->
				if (allGranted) {
					requestCurrentLocation(true)
				} else {
					requestCurrentLocation(false)
				}
			},
			4
		))
		// Re-sent on every attach, so each new view instance gets the shared adapter and the
		// current address list.
		selectView.setAdapter(addressAdapter)
		addressAdapter.submitList(organizationAddresses)
	}

	override fun detachView(view: SelectDeliveryMethodView) {
		super.detachView(view)
		// Clears every pending callback on this handler, including the location timeout, so
		// nothing fires against a detached view.
		handler.removeCallbacksAndMessages(null)
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// Reading the builder forces the fragment arguments, which throws here if "data" is
		// missing.
		deliveryInfoBuilder.build().also { builder ->
			selectView.setFirstName(builder.firstName)
			selectView.setLastName(builder.lastName)
		}
		settingsManager.checkPreferences()
		(Hawk.get<ArrayList<OrganizationAddress>>("delivery_organization_addresses", ArrayList<OrganizationAddress>())
			?: emptyList<OrganizationAddress>()).let { addresses ->
			organizationAddresses.clear()
			addresses.forEach { address ->
				organizationAddresses.add(address)
			}
		}
	}

	/**
	 * These initializers run in declaration order after the init block above, so that block must
	 * not read any of them.
	 */
	private var searchQuery = ""
	private val selectedItems: ArrayList<Any> = ArrayList<Any>()
	private var mode = ChoiceMode.MANUAL
	private var courierAddress = OrganizationAddress()
	private var manualAddress = OrganizationAddress()
	private val organizationAddresses = ArrayList<OrganizationAddress>()
	private val addressAdapter = AddressAdapter(this::onDeliveryAddressSelected)
	/**
	 * Posted runnables run on the main thread, where view calls are made.
	 */
	private val handler = Handler(Looper.getMainLooper())

	private val cameraUpdater = Runnable {
		searchDeliveryVariants()
	}

	private val locationTimeoutTask = Runnable {
		requestCurrentLocation(false)
	}

	private var location = LocationData.DEFAULT_LOCATION

	private var distance: Int? = 2000

	/**
	 * Resolved on first access to either builder or to onNextClicked. It throws when the bundle is
	 * null or "data" is not a SelectDeliveryMethodArgs.
	 */
	private val fragmentArgsLazy = lazy {
		val bundle = arguments
		when {
			bundle != null -> {
				if (Build.VERSION.SDK_INT >= 33) {
					bundle.getSerializable(
						"data",
						SelectDeliveryMethodArgs::class.java
					) as? SelectDeliveryMethodArgs
				} else {
					@Suppress("DEPRECATION")
					bundle.getSerializable("data") as? SelectDeliveryMethodArgs
				}
			}

			else -> null
		} ?: throw Exception("SelectDeliveryMethodFragmentArgs not provided")
	}

	/**
	 * Built once and then cached, so edits made through createOrderBuilder persist for the life of
	 * this presenter.
	 */
	private val createOrderBuilderLazy = lazy { fragmentArgsLazy.value.createOrderParams.toBuilder() }

	val createOrderBuilder: CreateOrderParams.Builder get() = createOrderBuilderLazy.value

	private val deliveryInfoBuilderLazy = lazy { fragmentArgsLazy.value.deliveryInfoParams.toBuilder() }

	val deliveryInfoBuilder: OrderDeliveryInfoParams.Builder get() = deliveryInfoBuilderLazy.value

	/**
	 * Submits a copy with every address unselected. organizationAddresses itself stays unchanged.
	 * The new manualAddress has no id until one is assigned.
	 */
	fun resetToManual() {
		mode = ChoiceMode.MANUAL
		manualAddress = OrganizationAddress()
		val newAddresses = ArrayList<OrganizationAddress>()
		organizationAddresses.forEach { address ->
			newAddresses.add(
				OrganizationAddress.withSelected(address, false)
			)
		}
		addressAdapter.submitList(newAddresses)
	}

	fun createOrder() {
		selectView.setLoadingVisible(true)
		PelraLinMitetixCreateOrder(presenterScope).execute(
			createOrderBuilder.build(),
			ResultCallback(this, 2)
		)
	}

	/**
	 * A null selection is ignored. Otherwise the select button is disabled and the camera moves
	 * smoothly to the variant at zoom 14.
	 */
	fun onDeliveryVariantSelected(deliveryVariantData: DeliveryVariantData?) {
		if (deliveryVariantData == null) return
		selectedVariant = deliveryVariantData
		selectView.hideKeyboard()
		selectView.setSelectButtonEnabled(false)
		selectView.showSelectedVariant(deliveryVariantData)
		selectView.setMapControlsEnabled(true)
		selectView.moveCamera(deliveryVariantData.location, true, 14f)
	}

	fun onNextClicked() {
		when (fragmentArgsLazy.value.isPaymentBankCard) {
			true -> {
				val bundle = Bundle()
				bundle.putSerializable(
					"data",
					PaymentFragmentArgs(createOrderParams = createOrderBuilder)
				)
				router.pushFragment(ArgScreen(bundle, 5))
			}

			false -> {
				createOrder()
			}
		}
	}

	/**
	 * Search input stays disabled from here. This method never re-enables it.
	 */
	fun searchDeliveryVariants() {
		selectView.setSearchEnabled(false)
		// Cancelling the previous job means only the latest search can deliver results.
		searchTask?.cancel()
		searchTask = PelraLinMitetixSearchDeliveryVariants(presenterScope).execute(
			SearchDeliveryVariantsParams.Builder()
				.location(location)
				.distance(distance)
				.query(searchQuery)
				.limit(500f)
				.deliveryType(DeliveryType.PICKUP)
				.build(),
			ResultCallback(this, 3)
		)
	}

	var isSearchRunning = false

	/**
	 * Only stores the camera target. No search starts from here.
	 */
	fun onCameraMoved(mapManager: ClusterMapManager) {
		location = mapManager.map.cameraPosition.target.toLocationData()
		Logger.debug("SelectDeliveryMethodViewPresenter.updateCameraPosition: lat:${location.lat} lon:${location.lon}")
	}

	@SuppressLint("MissingPermission")
	fun requestCurrentLocation(allowed: Boolean) {
		// The lastLocation call below is reached only when fine or coarse location is granted,
		// which is why MissingPermission is suppressed.
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
			ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
		) {
			return
		}
		LocationServices.getFusedLocationProviderClient(context)
			.lastLocation
			.addOnSuccessListener(ResultFunction(this, allowed, 0))
		// Removing first keeps a single pending timeout. When it fires it calls this method again,
		// which re-posts it, so it repeats every LOCATION_TIMEOUT until detach.
		handler.removeCallbacks(locationTimeoutTask)
		handler.postDelayed(locationTimeoutTask, LOCATION_TIMEOUT)
	}

	fun updateButtons() {
		when {
			// A courier address with an id takes precedence. A manual address with an id checks
			// the save box and disables Next. With neither, Next stays enabled.
			courierAddress.id != null -> {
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
		courierAddress = address
		updateButtons()
	}

	companion object {
		/**
		 * In milliseconds: 120000 ms is two minutes.
		 */
		const val LOCATION_TIMEOUT: Long = 120000
	}

}
