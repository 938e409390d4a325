/*
 * Declares the screen contract for the terminal list. The presenter drives everything on screen
 * through these calls: a map of pick-up points, the card's ticket list, the info panel for a
 * chosen terminal and the transport-recording hint. The Moxy view state in the same package queues
 * each call and forwards it to attached views. Region picking, loading and permission requests
 * come in through the extended interfaces.
 */
package ru.pelralin.mitetix.ui.terminalList.mvp

import android.text.SpannableString
import app.permissions.PermissionView
import app.region.RegionSelectorView
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import terminallist2.PickupPointAdapter
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.navigation.LoadingView
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.PickupPointData
import serviceitems.ServiceItem
import terminallist.DisplayMode
import terminallist.PartnerModeData

/**
 * Applies to every method here. Under Moxy's SkipStrategy a command reaches only the views
 * attached at that moment and is not kept for replay, unless the view state wraps it in a command
 * with its own strategy.
 */
@StateStrategyType(SkipStrategy::class)
interface TerminalListView: MvpView, LoadingView, RegionSelectorView, PermissionView {
    fun moveCamera(location: LocationData)
    fun setFilterMode(filterMode: PartnerModeData)
    fun setMapSource(mapSource: PickupPointAdapter)

    fun showSubwayMap(url: String)

    fun setEmptyStateVisible(visible: Boolean)
    fun setListEmptyVisible(visible: Boolean)
    fun setListVisible(visible: Boolean)
    fun setPickupInfoVisible(visible: Boolean)
    fun setMapVisible(visible: Boolean)
    fun setPickupPointsVisible(visible: Boolean)
    fun setBottomPanelVisible(visible: Boolean)
    fun setProgressVisible(visible: Boolean)
    fun setBackVisible(visible: Boolean)
    fun setTitleVisible(visible: Boolean)
    fun setSubwayButtonVisible(visible: Boolean)
    fun setNextButtonEnabled(enabled: Boolean)

    fun showDialogSuccessInfoTransportTransferred()

    fun setTransportHint(text: SpannableString)

    fun setViewMode(viewMode: DisplayMode)
    fun setViewModeState(viewMode: DisplayMode)

    fun animateCamera(cameraPoint: LocationData, animate: Boolean, zoomLevel: Float)
    fun showPickupPoint(pickupPoint: PickupPointData)
    fun showPickupInfo(pickupPoint: PickupPointData)

    fun showServiceItems(serviceItems: List<ServiceItem>)
    /**
     * The pick-up points (terminals) to draw on the map.
     */
    fun showServices(pickupPoints: List<PickupPointData>)
    fun showServiceDetails(cardService: CardAvailableService)
    fun openService(cardService: CardAvailableService)
}
