/*
 * Moxy view state for SelectDeliveryMethodView. Each method wraps its arguments in a ViewCommand
 * and lets viewCommands record it according to that command's strategy. It then forwards the call
 * to every attached view and lets the strategy settle the queue. With no view attached only the
 * recording happens, so what a later view receives depends on each command's strategy. The casts
 * to ViewCommand<SelectDeliveryMethodView> are unchecked, which is why the suppression covers the
 * whole file. The presenter gets an instance from its view state provider and uses it as
 * viewState.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp

import app.address.AddressAdapter
import app.presenter.callbacks.MvpPayloadCommand
import deliverymethod.MoveCameraCommand
import deliverymethod.PermissionRequestCommand
import deliverymethod.ShowLocationCommand
import app.mapactions.BooleanViewCommand
import app.mapactions.StringViewCommand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import app.permissions.PermissionRequest
import ui.pickup.PickupPointsListDialogArgs
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData
import viewcommands.ViewActionCommand
import viewstate.ViewStateCommand

/**
 * Implements the view interface itself, so the presenter calls it exactly as it would call a real
 * view.
 */
class `SelectDeliveryMethodView$$State` : MvpViewState<SelectDeliveryMethodView>(), SelectDeliveryMethodView {

    override fun setProgressVisible(visible: Boolean) {
        val command = BooleanViewCommand(visible, 18) as ViewCommand<SelectDeliveryMethodView>
        // beforeApply hands the command to its strategy, which may queue it or drop earlier
        // commands, before any view is touched.
        viewCommands.beforeApply(command)
        // hasNotView is true while no view is attached; the call is then only recorded, and
        // afterApply is not run.
        if (!hasNotView()) {
            for (it in views) {
                it.setProgressVisible(visible)
            }
            // afterApply runs only after the views have received the call, so a strategy that
            // keeps a command only until it has run can remove it now.
            viewCommands.afterApply(command)
        }
    }

    override fun setAdapter(adapter: AddressAdapter) {
        // The adapter object itself is the payload; showOrganizationAddress and
        // showSelectedVariant follow the same pattern with their own objects.
        val command = MvpPayloadCommand(adapter) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.setAdapter(adapter)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setSearchEnabled(enabled: Boolean) {
        // The same record-then-forward steps as setProgressVisible, with the flag carried as a
        // BooleanViewCommand payload.
        val command = BooleanViewCommand(enabled, 15) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.setSearchEnabled(enabled)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setMapControlsEnabled(enabled: Boolean) {
        val command = BooleanViewCommand(enabled, 22) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.setMapControlsEnabled(enabled)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showDeliveryVariants(deliveryVariants: List<DeliveryVariantData>) {
        // The payload is the list the caller passes, which for the presenter is its own
        // deliveryVariants list.
        val command = ViewStateCommand(deliveryVariants, 1) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.showDeliveryVariants(deliveryVariants)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setLastName(lastName: String) {
        // Names travel as StringViewCommand payloads; setFirstName works the same way.
        val command = StringViewCommand(lastName, 9) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.setLastName(lastName)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setSelectButtonEnabled(enabled: Boolean) {
        // The flag is recorded even while no view is attached, so replay to a later view rests on
        // BooleanViewCommand's strategy.
        val command = BooleanViewCommand(enabled, 21) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.setSelectButtonEnabled(enabled)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setNextButtonEnabled(enabled: Boolean) {
        val command = BooleanViewCommand(enabled, 16) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.setNextButtonEnabled(enabled)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setFirstName(firstName: String) {
        val command = StringViewCommand(firstName, 8) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.setFirstName(firstName)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showLocation(locationData: LocationData) {
        // ShowLocationCommand carries the location, so a view attached later can get it only if
        // that command's strategy keeps it.
        val command = ShowLocationCommand(locationData, 0) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.showLocation(locationData)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setCheckedSaveOrganizationAddressCheckbox() {
        // Calls without arguments use ViewActionCommand with the method name and SkipStrategy.
        // SkipStrategy never queues the command, so only views attached at that moment act on it.
        val command = ViewActionCommand("setCheckedSaveOrganizationAddressCheckbox", SkipStrategy::class.java, 5) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.setCheckedSaveOrganizationAddressCheckbox()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setSaveAddressVisible(saveAddressVisible: Boolean) {
        val command = BooleanViewCommand(saveAddressVisible, 17) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.setSaveAddressVisible(saveAddressVisible)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showLoading(loadingVisible: Boolean) {
        val command = BooleanViewCommand(loadingVisible, 19) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.showLoading(loadingVisible)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun hideKeyboard() {
        // Also skipped: only views attached at call time hide the keyboard.
        val command = ViewActionCommand("hideKeyboard", SkipStrategy::class.java, 4) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.hideKeyboard()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun moveCamera(location: LocationData, smooth: Boolean, zoom: Float) {
        // All three camera arguments go into one MoveCameraCommand, so a view always gets
        // location, animation flag and zoom together.
        val command = MoveCameraCommand(location, smooth, zoom, 0) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.moveCamera(location, smooth, zoom)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setMapVisible(mapVisible: Boolean) {
        val command = BooleanViewCommand(mapVisible, 20) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.setMapVisible(mapVisible)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showOrganizationAddress(dialogArgs: PickupPointsListDialogArgs) {
        // The dialog args are the payload, and every attached view receives the same object.
        val command = MvpPayloadCommand(dialogArgs) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.showOrganizationAddress(dialogArgs)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showSelectedVariant(deliveryVariant: DeliveryVariantData) {
        val command = MvpPayloadCommand(deliveryVariant) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.showSelectedVariant(deliveryVariant)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun requestPermissions(permissionRequest: PermissionRequest) {
        // Only views attached now run the request; the Callbacks object inside carries the
        // presenter's reply.
        val command = PermissionRequestCommand(permissionRequest, 0) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.requestPermissions(permissionRequest)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun clearCourierDeliveryAddressInput() {
        // Like hideKeyboard, this is lost when no view is attached.
        val command = ViewActionCommand("clearCourierDeliveryAddressInput", SkipStrategy::class.java, 3) as ViewCommand<SelectDeliveryMethodView>
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (it in views) {
                it.clearCourierDeliveryAddressInput()
            }
            viewCommands.afterApply(command)
        }
    }

}
