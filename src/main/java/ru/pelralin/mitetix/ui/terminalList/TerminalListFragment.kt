/*
 * Shows terminal and pickup points as a clustered map, a list or a metro scheme image, plus a
 * panel for recording purchased tickets on transport, and forwards every user action to the
 * injected presenter. The presenter drives the screen back through the TerminalListView methods,
 * which toggle view visibility, fill adapters and open dialogs. The map controller arrives
 * asynchronously after onActivityCreated, so every map call is null-guarded and does nothing until
 * then. The MapView gets each lifecycle callback forwarded by hand, and its state is saved and
 * restored under one bundle key.
 */
package ru.pelralin.mitetix.ui.terminalList

import app.crash.CompositeSecurityHelper
import app.mapactions.PresenterAction
import app.permissions.FragmentPermissionRequester
import app.permissions.PermissionRequest
import app.permissions.PermissionView
import app.util.BaseHelper
import mapcluster.ClusterMapManager
import model.LoadingEvent
import model.ToolbarEvent
import app.observers.BackMode
import logging.Logger
import app.core.ViewUtils
import app.core.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.CameraUpdateFactory
import ui.map.PointsFilter
import terminallist2.TerminalListAdapter
import terminallist2.PickupPointAdapter
import delivery2.TerminalPointClusterItem
import mapcluster.MapUtils
import serviceitems.ServiceItem
import terminallist.DisplayMode
import terminallist.PartnerModeData
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.databinding.DialogRecordTicketOnTransportBinding
import ru.pelralin.mitetix.databinding.FragmentTerminalListBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.PickupPointData
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListViewPresenter
import moxy.presenter.InjectPresenter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import org.greenrobot.eventbus.EventBus

class TerminalListFragment : BaseFragment<FragmentTerminalListBinding>(), TerminalListView {

    @InjectPresenter
    lateinit var presenter: TerminalListViewPresenter

    /**
     * Null until getMapAsync delivers the controller; map-related view methods silently do nothing
     * before that.
     */
    private var mapController: ClusterMapManager? = null

    /**
     * Feeds rvPurchasedTickets inside the transport panel; showServiceItems submits its data,
     * while rvTerminals gets a separate adapter through setMapSource.
     */
    private val adapter = TerminalListAdapter(this)

    // Replaced by a fragment-bound requester once the fragment is attached
    private var requestHandler: PermissionView = object : PermissionView {
        override fun requestPermissions(request: PermissionRequest) = Unit
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requestHandler = FragmentPermissionRequester(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reads the bundle that onSaveInstanceState stores under the same key, so the map restores
        // its own state after recreation.
        val mapViewBundle = savedInstanceState?.getBundle("map_view_bundle_key")

        binding.mapView.apply {
            onCreate(mapViewBundle)
            // The controller is stored before the camera listener is attached, so presenter
            // callbacks triggered by camera moves can already reach map methods here.
            getMapAsync({ controller ->
                mapController = controller
                controller.setOnCameraChangeListener(PresenterAction(13, this@TerminalListFragment, controller))
            }, PointsFilter.TERMINAL_POINTS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both events go to whatever subscribers the default EventBus has: the first clears
        // loading, the second sets the toolbar title with back navigation.
        EventBus.getDefault().post(LoadingEvent(false))
        EventBus.getDefault().post(ToolbarEvent(getString(R.string.list_of_terminals), BackMode.BACK))

        with(binding) {
            with(includeRecordTransportTerminal) {
                rvPurchasedTickets.run {
                    adapter = this@TerminalListFragment.adapter
                    // A null animator disables change animations on list updates.
                    itemAnimator = null

                }
            }
            radioGroupPartners.setOnCheckedChangeListener { _, checkedId ->
                presenter.partnerChecked(checkedId)
            }

            radioGroupDisplayMode.setOnCheckedChangeListener { _, checkedId ->
                val mode = when (checkedId) {
                    R.id.rbMapDisplayMode -> DisplayMode.MAP
                    R.id.rbListDisplayMode -> DisplayMode.LIST
                    R.id.rbMetroDisplayMode -> DisplayMode.METRO
                    else -> DisplayMode.MAP
                }
                presenter.displayModeButtonClicked(mode)
            }
            // Toggling the instruction chip expands or collapses the instruction layout through
            // setBackVisible.
            rbInstruction.setOnCheckedChangeListener { _, isChecked ->
                setBackVisible(isChecked)
            }
            terminalPointInfoContainer.setDebouncedClickListener {
                presenter.nextButtonClick()

            }

            includeRecordTransportTerminal.buyButtonContainer.setDebouncedClickListener {
                presenter.buyButtonClick()

            }

            includeRecordTransportTerminal.btnRecordTicketOnTransport.setDebouncedClickListener {
                presenter.recordTicketButtonClick()

            }

            btnRegion.setDebouncedClickListener {
                presenter.regionSelectClick()
            }
        }

    }



    /**
     * Shows or hides the selected pickup point card whose click triggers
     * presenter.nextButtonClick.
     */
    override fun setPickupInfoVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.terminalPointInfoContainer, visible)
    }

    override fun setPickupPointsVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.radioGroupDisplayMode, visible)
    }

    /**
     * Only the record-ticket button is toggled here; the map container itself is switched in
     * setViewMode and setFilterMode.
     */
    override fun setMapVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.includeRecordTransportTerminal.btnRecordTicketOnTransport, visible)
    }

    /**
     * Toggles the empty-list text view.
     */
    override fun setBottomPanelVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.tvEmptyList, visible)
    }

    /**
     * Toggles the region selection button.
     */
    override fun setTitleVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.btnRegion, visible)
    }

    override fun showLoading(loading: Boolean) {
        ViewUtils.setVisible(binding.groupLoading, loading)

    }

    /**
     * Toggles the centered loading container, separate from groupLoading used by showLoading.
     */
    override fun setEmptyStateVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.centerLoadingContainer.root, visible)
    }

    /**
     * Hides every mode-dependent view first so switching partners never leaves views from the
     * previous mode visible; map, list and metro stay hidden until setViewMode shows one of them.
     */
    override fun setFilterMode(mode: PartnerModeData) {
        ViewUtils.setVisible(binding.containerMap, false)
        ViewUtils.setVisible(binding.rvTerminals, false)
        ViewUtils.setVisible(binding.photoViewMetro, false)
        binding.rbInstruction.isVisible = false
        binding.expandableInstructionLayout.isVisible = false
        ViewUtils.setVisible(binding.includeRecordTransportTerminal.root, false)
        binding.radioGroupDisplayMode.isVisible = false
        when (mode) {
            PartnerModeData.ON_TRANSPORT -> ViewUtils.setVisible(
                binding.includeRecordTransportTerminal.root,
                true
            )

            PartnerModeData.MGB_AND_ELEK -> {
                ViewUtils.setVisible(binding.radioGroupDisplayMode, true)
                ViewUtils.setVisible(binding.rbInstruction, true)
                ViewUtils.setVisible(binding.expandableInstructionLayout, true)
            }

            // NONE keeps everything hidden.
            PartnerModeData.NONE -> return
        }
    }

    /**
     * The same button whose visibility setMapVisible controls.
     */
    override fun setNextButtonEnabled(enabled: Boolean) {
        binding.includeRecordTransportTerminal.btnRecordTicketOnTransport.isEnabled = enabled
    }

    /**
     * Exactly one of map, list and metro image is visible afterwards, except for NONE, which
     * leaves all three hidden.
     */
    override fun setViewMode(displayMode: DisplayMode) {
        ViewUtils.setVisible(binding.containerMap, false)
        ViewUtils.setVisible(binding.rvTerminals, false)
        ViewUtils.setVisible(binding.photoViewMetro, false)
        when (displayMode) {
            DisplayMode.MAP -> ViewUtils.setVisible(binding.containerMap, true)
            DisplayMode.LIST -> ViewUtils.setVisible(binding.rvTerminals, true)
            DisplayMode.METRO -> ViewUtils.setVisible(binding.photoViewMetro, true)

            DisplayMode.NONE -> return
        }
    }

    override fun setSubwayButtonVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.rbMetroDisplayMode, visible)
    }

    override fun setListEmptyVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.includeRecordTransportTerminal.groupTransportEmptyTickets, visible)
    }

    override fun setTransportHint(text: SpannableString) {
        binding.includeRecordTransportTerminal.tvTerminalsTransport.text = text
    }

    override fun setViewModeState(displayMode: DisplayMode) {
        // Checking a different chip fires the radioGroupDisplayMode listener, so
        // presenter.displayModeButtonClicked is called for this mode as well.
        binding.radioGroupDisplayMode.check(displayMode.toChipId())
    }

    /**
     * Toggles the partner radio group.
     */
    override fun setProgressVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.radioGroupPartners, visible)
    }

    /**
     * Attaches the pickup point adapter to rvTerminals, the view shown in LIST mode.
     */
    override fun setMapSource(adapter: PickupPointAdapter) {
        binding.rvTerminals.adapter = adapter
    }

    override fun setListVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.includeRecordTransportTerminal.groupTransportPurchasedTickets, visible)
    }

    override fun showServiceItems(values: List<ServiceItem>) {
        adapter.submitList(values)
    }

    /**
     * Fills the pickup point card; visibility is handled separately by setPickupInfoVisible.
     */
    override fun showPickupInfo(item: PickupPointData) {
        with(binding) {
            tvName.text = item.name
            tvAddress.text = item.address
            tvWorkSchedule.text = item.schedule
        }
    }

    /**
     * Shows a notice that transport registration is unavailable, using the service comment as the
     * message, or an empty message when the comment is null.
     */
    override fun openService(ticket: CardAvailableService) {
            BaseHelper.showDialog(
                requireActivity(),
                CompositeSecurityHelper(
                    title = getString(R.string.transport_registration_not_available),
                    message = ticket.comment.orEmpty(),
                    positiveButtonTitle = getString(R.string.good),
                )
            )

    }

    /**
     * Expands or collapses the instruction layout rather than toggling its visibility.
     */
    override fun setBackVisible(isVisible: Boolean) {
        binding.expandableInstructionLayout.setExpanded(isVisible)
    }

    /**
     * Glide ties the request to this fragment's lifecycle; ARGB_8888 favours image quality and
     * lock() makes the options object immutable.
     */
    override fun showSubwayMap(url: String) {
        Glide.with(this)
            .load(url)
            .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).lock())
            .into(binding.photoViewMetro)
    }

    override fun showSelectedRegion(region: String) {
        binding.btnRegion.text = region
    }


    /**
     * Before onAttach this reaches the no-op handler and the request is lost.
     */
    override fun requestPermissions(request: PermissionRequest) {
        requestHandler.requestPermissions(request)

    }

    override fun onPause() {
        // MapView callbacks that tear down run before super, and those that start up run after
        // super, mirroring the fragment's own order.
        binding.mapView.onPause()
        super.onPause()
    }

    /**
     * Releases the map with the view; onActivityCreated calls onCreate again if the view is
     * recreated.
     */
    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }
    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Failures while saving map state are logged instead of propagating, so the fragment's own
        // state is still saved.
        try {
            val mapViewBundle = Bundle()
            binding.mapView.onSaveInstanceState(mapViewBundle)
            outState.putBundle("map_view_bundle_key", mapViewBundle)
        } catch (exception: Exception) {
            Logger.logError("$logTag.getSafeBinding", exception)
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }


    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }



    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Asks the system to dispatch window insets to the view hierarchy again when the screen
        // returns.
        view?.requestApplyInsets()
    }

    override fun showServices(items: List<PickupPointData>) {
        // A detached fragment skips the update; a map not yet ready also skips it, so the items
        // passed here are dropped.
        if (context == null) return
        mapController?.run {
            terminalClusterManager?.apply {
                // The whole set is replaced, and each new item is marked selected when it equals
                // the point of the currently selected marker, so the selection survives a refresh.
                clearItems()
                items.forEach {
                    addItem(
                        TerminalPointClusterItem(
                            it,
                            it == selectedPickupMarker?.pickupPoint
                        )
                    )
                }
                // Re-clusters so the changed items are redrawn.
                cluster()
            }
        }
    }

    override fun showSelectorDialog(dialog: ListSelectorBottomDialog) {
        dialog.show(childFragmentManager, "SELECTOR_DIALOG")
    }

    override fun moveCamera(latLng: LocationData) {
        // Delegates to showLocationMarker on the controller; it has no effect before the map is
        // ready.
        mapController?.showLocationMarker(latLng)
    }

    override fun animateCamera(position: LocationData, isUser: Boolean, zoom: Float) {
        // Animates to the position at the given zoom, e.g. zoom 15f centres the point at level 15;
        // isUser does not affect the call.
        mapController?.moveCamera { map ->
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(MapUtils.toLatLng(position), zoom))
        }
    }

    /**
     * Moves the selection highlight from the previous marker to the one matching the item's id.
     */
    override fun showPickupPoint(item: PickupPointData) {
        val previousItem = mapController?.selectedPickupMarker
        // The previous marker is deselected first, so at most one cluster item stays highlighted.
        if (previousItem != null && mapController?.terminalClusterManager != null) {
            previousItem.selected = false
            mapController?.terminalClusterManager?.updateItem(previousItem)
        }

        // Matches by id rather than by equality, so a point with the same id but different data
        // still finds its marker.
        val currentItem = mapController?.terminalClusterManager?.algorithm?.items?.find { it.pickupPoint?.id == item.id }
        // When no marker has that id, the previous marker stays deselected while
        // selectedPickupMarker still refers to it.
        if (currentItem != null) {
            currentItem.selected = true
            mapController?.terminalClusterManager?.updateItem(currentItem)
            // Re-clustering after updateItem makes the changed highlight visible on the map.
            mapController?.terminalClusterManager?.cluster()
            mapController?.selectedPickupMarker = currentItem
        }


    }

    /**
     * Confirms a successful transfer to the transport system with a single close button.
     */
    override fun showDialogSuccessInfoTransportTransferred() {
        BaseHelper.showDialog(requireActivity(),CompositeSecurityHelper(title = getString(R.string.info_successful_transferred_to_transport_system),
            message = getString(R.string.now_you_can_write_ticket_in_yellow_terminal),
            positiveButtonTitle = getString(R.string.button_close)))
    }

    /**
     * Builds a custom dialog that confirms recording the given service on transport.
     */
    override fun showServiceDetails(ticket: CardAvailableService) {
        val context = requireActivity()
        val dialog = AppCompatDialog(context)

        // This local binding shadows the fragment's binding within the method.
        val binding = DialogRecordTicketOnTransportBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(dialog.window?.attributes)
            // The dialog is 85 percent of the screen width, e.g. 1080 px gives 918 px.
            width = (dialog.context.resources.displayMetrics.widthPixels * 0.85).toInt()
        }
        dialog.window?.attributes = layoutParams
        // A transparent window background lets the layout's own background and corners show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        with(binding) {
            tvTariffName.text = ticket.name.orEmpty()
            // The price is formatted through the price_mask string resource.
            tvTariffPrice.text = context.getString(R.string.price_mask, ticket.price)

        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        // Dismisses first, then reports the confirmed service to the presenter; Cancel only
        // dismisses.
        binding.tvOk.setOnClickListener {
                dialog.dismiss()
                presenter.onServiceDetailsClick(ticket)

        }
        dialog.show()

    }
}
