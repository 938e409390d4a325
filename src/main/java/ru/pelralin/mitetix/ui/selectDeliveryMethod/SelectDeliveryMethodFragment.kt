/*
 * Runs the delivery method screen, where the user either picks a pickup point on a map or types a
 * courier address. The fragment is the SelectDeliveryMethodView of its injected presenter.
 * Presenter calls show or hide binding views, fill text fields and push delivery variants into the
 * cluster map. User input flows back through DeliveryTextWatcher, DeliveryClickListener,
 * DeliveryItemClickListener and RadioCheckedListener objects, each built with this fragment and an
 * int code. The embedded map receives the fragment's lifecycle calls forwarded by hand and keeps
 * its state in a nested bundle across recreation.
 */
package ru.pelralin.mitetix.ui.selectDeliveryMethod

import app.address.AddressAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.delivery.ui.DeliveryCityAdapter
import delivery2.DeliveryVariantClusterItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import delivery.DeliveryClickListener
import delivery.DeliveryItemClickListener
import delivery.DeliveryTextWatcher
import delivery.SelectDeliveryMethodHandler
import app.orders.ui.RadioCheckedListener
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import app.permissions.FragmentPermissionRequester
import app.permissions.PermissionRequest
import app.permissions.PermissionView
import ui.pickup.PickupPointsListDialogArgs
import ui.map.PointsFilter
import ru.pelralin.mitetix.databinding.FragmentSelectDeliveryMethodBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.selectDeliveryMethod.dialogs.PickupPointsListDialog
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodView
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodViewPresenter
import app.observers.BackMode
import mapcluster.ClusterMapManager
import app.core.ViewUtils

class SelectDeliveryMethodFragment : BaseFragment<FragmentSelectDeliveryMethodBinding>(),
    SelectDeliveryMethodView {

    /**
     * A no-op until onAttach replaces it with a FragmentPermissionRequester, so permission
     * requests made before attach are dropped.
     */
    var permissionView: PermissionView = object : PermissionView {
        override fun requestPermissions(request: PermissionRequest) {}
    }
    /**
     * Never assigned in this class. Every map call below goes through ?. and is skipped while this
     * is null.
     */
    var clusterMapManager: ClusterMapManager? = null

    @InjectPresenter
    lateinit var presenter: SelectDeliveryMethodViewPresenter

    /**
     * The four address watchers are kept as fields so clearCourierDeliveryAddressInput can detach
     * and reattach the same instances.
     */
    val cityWatcher = DeliveryTextWatcher(this, 1)

    val addressWatcher = DeliveryTextWatcher(this, 0)

    val zipWatcher = DeliveryTextWatcher(this, 3)

    val houseWatcher = DeliveryTextWatcher(this, 2)

    override fun setMapVisible(visible: Boolean) {
        ViewUtils.setVisible(requireBinding().groupPickup, visible)
    }

    /**
     * The flag sets the visibility of groupSelectedPickupPoint rather than an enabled state.
     */
    override fun setMapControlsEnabled(enabled: Boolean) {
        ViewUtils.setVisible(requireBinding().groupSelectedPickupPoint, enabled)
    }

    /**
     * The flag shows or hides deliveryCourierContainer.
     */
    override fun setProgressVisible(progressVisible: Boolean) {
        ViewUtils.setVisible(requireBinding().deliveryCourierContainer, progressVisible)
    }

    override fun setSearchEnabled(searchEnabled: Boolean) {
        requireBinding().btnShowList.isEnabled = searchEnabled
    }

    /**
     * The flag enables or disables the save-address checkbox.
     */
    override fun setNextButtonEnabled(nextEnabled: Boolean) {
        requireBinding().checkboxSaveOrganizationAddress.isEnabled = nextEnabled
    }

    /**
     * Always unchecks the box. If it was checked, the listener set in onViewCreated then writes
     * false to presenter.saveAddress.
     */
    override fun setCheckedSaveOrganizationAddressCheckbox() {
        requireBinding().checkboxSaveOrganizationAddress.isChecked = false
    }

    /**
     * Visibility of btnContinueCourierDelivery follows this flag.
     */
    override fun setSaveAddressVisible(saveAddressVisible: Boolean) {
        ViewUtils.setVisible(requireBinding().btnContinueCourierDelivery, saveAddressVisible)
    }

    override fun setAdapter(adapter: AddressAdapter) {
        requireBinding().rvSavedOrganizationAddress.adapter = adapter
    }

    /**
     * Builds a LatLng from the LocationData lat and lon converted to Double. It then moves the
     * camera there at the given zoom through the cluster manager's moveCamera callback.
     */
    override fun moveCamera(position: LocationData, animate: Boolean, zoom: Float) {
        clusterMapManager?.moveCamera {
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(position.lat.toDouble(), position.lon.toDouble()), zoom))
        }
    }

    override fun showLocation(latLng: LocationData) {
        clusterMapManager?.showLocationMarker(latLng)
    }

    /**
     * Replaces the whole marker set. Old items are cleared, one DeliveryVariantClusterItem is
     * added per variant, and cluster() regroups them. An empty list leaves the map without pickup
     * markers. Nothing happens while pickupClusterManager is null.
     */
    override fun showDeliveryVariants(items: List<DeliveryVariantData>) {
        clusterMapManager?.let {
            // Throws when the fragment is no longer attached
            requireContext()
            it.pickupClusterManager?.clearItems()
            items.forEach { variant ->
                it.pickupClusterManager?.addItem(
                    DeliveryVariantClusterItem(variant)
                )
            }
            it.pickupClusterManager?.cluster()
        }
    }

    /**
     * Puts the dialog arguments as a Serializable under DATA. It then shows PickupPointsListDialog
     * in the child fragment manager, tagged with its simple class name.
     */
    override fun showOrganizationAddress(dialogArgs: PickupPointsListDialogArgs) {
        val bundle = Bundle().apply {
            putSerializable(DATA, dialogArgs)
        }
        PickupPointsListDialog().apply {
            arguments = bundle
            // A picked point is selected as a tapped map marker is
            onVariantSelected = presenter::onDeliveryVariantSelected
        }.show(childFragmentManager, PickupPointsListDialog::class.java.simpleName)
    }

    /**
     * Fills the selected pickup point card with the variant's name, description and work time.
     */
    override fun showSelectedVariant(item: DeliveryVariantData) {
        requireBinding().apply {
            tvPickupPointName.text = item.name
            tvPickupPointAddress.text = item.description
            tvPickupPointOpeningHours.text = item.workTime
        }
    }

    override fun showLoading(visible: Boolean) {
        ViewUtils.setVisible(requireBinding().includeCenterLoading.root, visible)
    }

    /**
     * Shows or hides pickupListContainer rather than toggling an enabled state.
     */
    override fun setSelectButtonEnabled(enabled: Boolean) {
        ViewUtils.setVisible(requireBinding().pickupListContainer, enabled)
    }

    override fun setFirstName(firstName: String) {
        requireBinding().etFirstName.setText(firstName)
    }

    override fun setLastName(lastName: String) {
        requireBinding().etLastName.setText(lastName)
    }

    /**
     * Each watcher is removed before its setText("") so clearing the fields does not report four
     * text changes through them. addTextWatchers then reattaches all four. Android keeps every
     * added watcher, so reattaching without removing first would make each one fire twice.
     */
    override fun clearCourierDeliveryAddressInput() {
        with(requireBinding()) {
            etDeliveryCity.removeTextChangedListener(cityWatcher)
            etDeliveryCity.setText("")

            etDeliveryAddress.removeTextChangedListener(addressWatcher)
            etDeliveryAddress.setText("")

            etDeliveryZip.removeTextChangedListener(zipWatcher)
            etDeliveryZip.setText("")

            etDeliveryHouse.removeTextChangedListener(houseWatcher)
            etDeliveryHouse.setText("")

            addTextWatchers()
        }
    }

    override fun requestPermissions(request: PermissionRequest) {
        permissionView.requestPermissions(request)
    }

    /**
     * requireContext throws if the fragment is detached. With no view or no InputMethodManager,
     * the call returns without hiding anything.
     */
    override fun hideKeyboard() {
        val view = view
        val context = requireContext()
        if(view != null) {
            val imm: InputMethodManager? = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    /**
     * Call only while the four address watchers are detached; otherwise each becomes attached
     * twice.
     */
    fun addTextWatchers() {
        with(requireBinding()) {

            etDeliveryCity.addTextChangedListener(cityWatcher)
            etDeliveryAddress.addTextChangedListener(addressWatcher)
            etDeliveryZip.addTextChangedListener(zipWatcher)
            etDeliveryHouse.addTextChangedListener(houseWatcher)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the toolbar title with back navigation through the default EventBus.
        EventBus.getDefault().post(
            ToolbarEvent(
                resources.getString(R.string.title_delivery_method),
                BackMode.BACK,
                null,
            )
        )

        with(requireBinding()) {

            // With no item animator, list updates change rows without animation.
            rvSavedOrganizationAddress.itemAnimator = null

            // The search, first name and last name watchers are fresh instances not kept in
            // fields, so nothing removes them later.
            etSearch.addTextChangedListener(DeliveryTextWatcher(this@SelectDeliveryMethodFragment, 4))

            btnShowList.setOnClickListener(DeliveryClickListener(this@SelectDeliveryMethodFragment, 0))
            ibClosePickupPoint.setOnClickListener(DeliveryClickListener(this@SelectDeliveryMethodFragment, 1))
            btnPickUpHere.setOnClickListener(DeliveryClickListener(this@SelectDeliveryMethodFragment, 2))

            etDeliveryCity.apply {
                setAdapter(
                    DeliveryCityAdapter(
                        requireContext(),
                    )
                )
                // With threshold 3, suggestions start only after three characters are typed.
                // pbDeliveryCity is passed as its loading indicator.
                threshold = 3
                setLoadingIndicator(pbDeliveryCity)
                onItemClickListener = DeliveryItemClickListener(0, this@with, this@SelectDeliveryMethodFragment)
            }

            etFirstName.addTextChangedListener(DeliveryTextWatcher(this@SelectDeliveryMethodFragment, 5))

            etLastName.addTextChangedListener(DeliveryTextWatcher(this@SelectDeliveryMethodFragment, 6))

            // The address watchers are attached once here. clearCourierDeliveryAddressInput later
            // detaches and reattaches them.
            addTextWatchers()

            // The checkbox writes straight into presenter.saveAddress on every change, with no
            // other call.
            checkboxSaveOrganizationAddress.setOnCheckedChangeListener { _, checked ->
                presenter.saveAddress = checked
            }

            btnContinueCourierDelivery.setOnClickListener(DeliveryClickListener(this@SelectDeliveryMethodFragment, 3))

            radioGroupDeliveryType.setOnCheckedChangeListener(
                RadioCheckedListener(this@SelectDeliveryMethodFragment, 1)
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores the bundle written by onSaveInstanceState, or uses null on a first start.
        // mapView.onCreate must run before the lifecycle calls forwarded below.
        val mapViewBundle = if (savedInstanceState != null) {
            savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY)
        } else {
            null
        }
        with(requireBinding()) {
            mapView.onCreate(mapViewBundle)
            // When the map is ready, a SelectDeliveryMethodHandler built with this fragment and 0
            // receives the manager. The map is requested with PointsFilter.PICKUP_POINTS.
            mapView.getMapAsync({ manager ->
                SelectDeliveryMethodHandler(this@SelectDeliveryMethodFragment, 0).invoke(manager)
            }, PointsFilter.PICKUP_POINTS)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        permissionView = FragmentPermissionRequester(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Before a view exists there is no map to save, so the saved state gets no map bundle.
        if (view == null) return
        val mapViewBundle = Bundle()
        requireBinding().mapView.onSaveInstanceState(mapViewBundle)
        outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
    }

    override fun onResume() {
        super.onResume()
        // Start and resume reach the inner map view after super, while pause, stop and destroy
        // reach it before super. This way the map winds down before the fragment does.
        requireBinding().mapView.mapView.onResume()
        // Asks for window insets to be dispatched again on each resume.
        view?.requestApplyInsets()
    }

    override fun onStart() {
        super.onStart()
        requireBinding().mapView.mapView.onStart()
    }

    override fun onStop() {
        requireBinding().mapView.mapView.onStop()
        super.onStop()
    }

    override fun onPause() {
        requireBinding().mapView.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The map is destroyed with each view and created again in onActivityCreated.
        requireBinding().mapView.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        requireBinding().mapView.mapView.onLowMemory()
    }

    companion object {
        /**
         * The same key writes the map bundle in onSaveInstanceState and reads it back in
         * onActivityCreated.
         */
        private const val MAP_VIEW_BUNDLE_KEY = "map_view_bundle_key"
        /**
         * Argument key under which the dialog args are put for PickupPointsListDialog.
         */
        private const val DATA = "data"
    }
}
