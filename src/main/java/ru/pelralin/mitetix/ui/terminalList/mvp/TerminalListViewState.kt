/*
 * Serves as the Moxy view state for TerminalListView: the presenter's viewState is this object,
 * and every method follows the same four steps. It wraps the arguments in a command and lets the
 * command queue apply that command's strategy through beforeApply. It stops there if no view is
 * attached; otherwise it calls the same method on each attached view, then runs afterApply.
 * Commands that a strategy keeps in the queue are replayed to views that attach later, so calls
 * made while the screen is away can still reach it. The casts to ViewCommand<TerminalListView> are
 * unchecked, hence the file-wide suppression.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.terminalList.mvp

import android.text.SpannableString
import app.payment3.StringViewCommand
import app.mapactions.DialogViewCommand
import viewstate.ViewStateCommand
import moxy.viewstate.ViewCommand
import app.payment3.BooleanViewCommand as BaseBooleanViewCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.strategy.SkipStrategy
import app.presenter.callbacks.MvpPayloadCommand
import app.permissions.PermissionRequest
import terminallist2.PickupPointAdapter
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.PickupPointData
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog
import servicecommands.CardServiceViewCommand
import serviceitems.ServiceItem
import tagcommands.TagCommand
import ui.terminal.commands.BooleanViewCommand
import ui.terminal.commands.DisplayModeCommand
import ui.terminal.commands.TerminalPointCommand
import terminallist.DisplayMode
import terminallist.PartnerModeData
import app.presenter.callbacks2.SpannableTextCommand
import viewcommands.AnimateCameraCommand
import viewcommands.LocationCommand
import viewcommands.PermissionRequestCommand

/**
 * Implements the view interface itself, so the presenter talks to it exactly as it would to a real
 * view.
 */
class `TerminalListView$$State` : MvpViewState<TerminalListView>(), TerminalListView {

    override fun showPickupPoint(pickupPoint: PickupPointData) {
        val command = TerminalPointCommand(pickupPoint, 1) as ViewCommand<TerminalListView>
        // beforeApply runs even without a view, so the command's strategy can queue it for a later
        // attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPickupPoint(pickupPoint)
        // Skipped on the early return, so a strategy that removes commands after delivery keeps an
        // undelivered one queued.
        viewCommands.afterApply(command)
    }

    /**
     * Sent on attach and on each ticket click with whether a ticket is selected, and with false
     * after a transfer.
     */
    override fun setNextButtonEnabled(enabled: Boolean) {
        val command = BaseBooleanViewCommand(enabled, 24) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setNextButtonEnabled(enabled)
        viewCommands.afterApply(command)
    }

    /**
     * Hidden on a first attach and, after a search, shown unless the filter is ON_TRANSPORT.
     */
    override fun setPickupPointsVisible(visible: Boolean) {
        val command = BooleanViewCommand(visible, 0) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setPickupPointsVisible(visible)
        viewCommands.afterApply(command)
    }

    /**
     * TagCommand names SkipStrategy explicitly, so the success dialog goes only to views attached
     * when the transfer finishes.
     */
    override fun showDialogSuccessInfoTransportTransferred() {
        val command = TagCommand("showDialogSuccessInfoTransportTransferred", SkipStrategy::class.java, 7) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showDialogSuccessInfoTransportTransferred()
        viewCommands.afterApply(command)
    }

    /**
     * Carries the same list that the same search result submitted to the map adapter.
     */
    override fun showServices(pickupPoints: List<PickupPointData>) {
        val command = ViewStateCommand(pickupPoints, 9) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showServices(pickupPoints)
        viewCommands.afterApply(command)
    }

    /**
     * Set false on a first attach and true by each successful search.
     */
    override fun setProgressVisible(visible: Boolean) {
        val command = BooleanViewCommand(visible, 1) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setProgressVisible(visible)
        viewCommands.afterApply(command)
    }

    /**
     * Sent only for a non-empty URL, on attach and after a region is saved.
     */
    override fun showSubwayMap(url: String) {
        val command = StringViewCommand(url, 15) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSubwayMap(url)
        viewCommands.afterApply(command)
    }

    /**
     * Driven by display-mode clicks and by showTransportButton re-applying the stored mode.
     */
    override fun setViewMode(viewMode: DisplayMode) {
        val command = DisplayModeCommand(viewMode, 1) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setViewMode(viewMode)
        viewCommands.afterApply(command)
    }

    /**
     * Toggled around the ticket transfer: true on subscribe, false once it ends either way.
     */
    override fun setEmptyStateVisible(visible: Boolean) {
        val command = BooleanViewCommand(visible, 2) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setEmptyStateVisible(visible)
        viewCommands.afterApply(command)
    }

    /**
     * The presenter always sends this together with setListVisible, with opposite values taken
     * from the ticket count.
     */
    override fun setListEmptyVisible(visible: Boolean) {
        val command = BaseBooleanViewCommand(visible, 27) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setListEmptyVisible(visible)
        viewCommands.afterApply(command)
    }

    override fun setMapVisible(visible: Boolean) {
        val command = BooleanViewCommand(visible, 4) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setMapVisible(visible)
        viewCommands.afterApply(command)
    }

    override fun setBottomPanelVisible(visible: Boolean) {
        val command = BaseBooleanViewCommand(visible, 25) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setBottomPanelVisible(visible)
        viewCommands.afterApply(command)
    }

    /**
     * True only when more than one region is stored; sent on the first attach.
     */
    override fun setTitleVisible(visible: Boolean) {
        val command = BooleanViewCommand(visible, 3) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setTitleVisible(visible)
        viewCommands.afterApply(command)
    }

    /**
     * Comes from RegionSelectorView; the presenter reaches it through selectorView, which returns
     * this object.
     */
    override fun showSelectorDialog(dialog: ListSelectorBottomDialog) {
        val command = DialogViewCommand(dialog, 5) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSelectorDialog(dialog)
        viewCommands.afterApply(command)
    }

    /**
     * Sends the presenter's location: the stored one after permission is granted, or a fresh fix
     * when requestLocation centres the map.
     */
    override fun moveCamera(location: LocationData) {
        val command = LocationCommand(location, 1) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.moveCamera(location)
        viewCommands.afterApply(command)
    }

    /**
     * Paired with setPickupInfoVisible(true) when a map point is tapped.
     */
    override fun showPickupInfo(pickupPoint: PickupPointData) {
        val command = TerminalPointCommand(pickupPoint, 0) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPickupInfo(pickupPoint)
        viewCommands.afterApply(command)
    }

    /**
     * Follows the subway map feature flag, whether or not a URL exists.
     */
    override fun setSubwayButtonVisible(visible: Boolean) {
        val command = BooleanViewCommand(visible, 5) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setSubwayButtonVisible(visible)
        viewCommands.afterApply(command)
    }

    /**
     * From LoadingView: true on an attach before any result, false once a search ends.
     */
    override fun showLoading(loading: Boolean) {
        val command = BaseBooleanViewCommand(loading, 29) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showLoading(loading)
        viewCommands.afterApply(command)
    }

    override fun setViewModeState(viewMode: DisplayMode) {
        val command = DisplayModeCommand(viewMode, 0) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setViewModeState(viewMode)
        viewCommands.afterApply(command)
    }

    /**
     * The animate flag is true for tapped points and false for a saved region's jump.
     */
    override fun animateCamera(cameraPoint: LocationData, animate: Boolean, zoomLevel: Float) {
        val command = AnimateCameraCommand(cameraPoint, animate, zoomLevel, 1) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.animateCamera(cameraPoint, animate, zoomLevel)
        viewCommands.afterApply(command)
    }

    /**
     * MvpPayloadCommand takes only the payload, unlike the numbered commands in this class.
     */
    override fun setFilterMode(filterMode: PartnerModeData) {
        val command = MvpPayloadCommand(filterMode) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setFilterMode(filterMode)
        viewCommands.afterApply(command)
    }

    override fun setBackVisible(visible: Boolean) {
        val command = BaseBooleanViewCommand(visible, 26) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setBackVisible(visible)
        viewCommands.afterApply(command)
    }

    /**
     * Passes the presenter's adapter reference, so views draw from the same object the presenter
     * submits lists to.
     */
    override fun setMapSource(mapSource: PickupPointAdapter) {
        val command = MvpPayloadCommand(mapSource) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setMapSource(mapSource)
        viewCommands.afterApply(command)
    }

    /**
     * Receives items freshly built by updateServicesList, each holding a copy of a ticket.
     */
    override fun showServiceItems(serviceItems: List<ServiceItem>) {
        val command = ViewStateCommand(serviceItems, 10) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showServiceItems(serviceItems)
        viewCommands.afterApply(command)
    }

    /**
     * The request holds the presenter's callback, so a grant reported by any view calls back into
     * the presenter.
     */
    override fun requestPermissions(permissionRequest: PermissionRequest) {
        val command = PermissionRequestCommand(permissionRequest, 3) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.requestPermissions(permissionRequest)
        viewCommands.afterApply(command)
    }

    /**
     * Sent only for a selected ticket whose isCanWriteRemote is true.
     */
    override fun showServiceDetails(cardService: CardAvailableService) {
        val command = CardServiceViewCommand(cardService, 5) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showServiceDetails(cardService)
        viewCommands.afterApply(command)
    }

    /**
     * Shown exactly when the ticket list is non-empty.
     */
    override fun setListVisible(visible: Boolean) {
        val command = BaseBooleanViewCommand(visible, 28) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setListVisible(visible)
        viewCommands.afterApply(command)
    }

    /**
     * True when a point is tapped, false when nextButtonClick clears the selection.
     */
    override fun setPickupInfoVisible(visible: Boolean) {
        val command = BooleanViewCommand(visible, 6) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setPickupInfoVisible(visible)
        viewCommands.afterApply(command)
    }

    /**
     * The text arrives already coloured by the presenter; the command holds the same
     * SpannableString object.
     */
    override fun setTransportHint(text: SpannableString) {
        val command = SpannableTextCommand(text, 5) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setTransportHint(text)
        viewCommands.afterApply(command)
    }

    /**
     * The other branch of the record click, for tickets whose isCanWriteRemote is false.
     */
    override fun openService(cardService: CardAvailableService) {
        val command = CardServiceViewCommand(cardService, 4) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openService(cardService)
        viewCommands.afterApply(command)
    }

    override fun showSelectedRegion(region: String) {
        val command = StringViewCommand(region, 16) as ViewCommand<TerminalListView>
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSelectedRegion(region)
        viewCommands.afterApply(command)
    }

}
