/*
 * Declares what the delivery-method presenter can tell its screen: progress and loading, search
 * and button state, names, map camera and visibility, pick-up variants, saved addresses and the
 * keyboard. Permission requests come in through PermissionView.
 */
package ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp

import app.address.AddressAdapter
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.permissions.PermissionView
import ui.pickup.PickupPointsListDialogArgs
import ru.pelralin.mitetix.navigation.LoadingView
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData

/**
 * SkipStrategy is the default for methods without their own annotation, so such commands are
 * neither queued nor replayed to a view that attaches later.
 */
@StateStrategyType(SkipStrategy::class)
interface SelectDeliveryMethodView : MvpView, LoadingView, PermissionView {
	fun setProgressVisible(visible: Boolean)

	fun setAdapter(adapter: AddressAdapter)

	fun setSearchEnabled(enabled: Boolean)

	fun setMapControlsEnabled(enabled: Boolean)

	fun showDeliveryVariants(deliveryVariants: List<DeliveryVariantData>)

	fun setLastName(lastName: String)

	fun setSelectButtonEnabled(enabled: Boolean)

	fun setNextButtonEnabled(enabled: Boolean)

	fun setFirstName(firstName: String)

	fun showLocation(locationData: LocationData)

	fun setCheckedSaveOrganizationAddressCheckbox()

	fun setSaveAddressVisible(saveAddressVisible: Boolean)

	fun hideKeyboard()

	fun moveCamera(location: LocationData, smooth: Boolean, zoom: Float)

	fun setMapVisible(mapVisible: Boolean)

	fun showOrganizationAddress(dialogArgs: PickupPointsListDialogArgs)

	fun showSelectedVariant(deliveryVariant: DeliveryVariantData)

	fun clearCourierDeliveryAddressInput()
}
