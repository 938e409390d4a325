/*
 * Handles taps on the delivery-method screen, with kind choosing the action: 0 opens the pickup
 * point list, 1 enables the select button and turns off map controls, 2 submits a pickup order and
 * any other value submits a courier order. Both submit paths read names from the presenter's
 * deliveryInfoBuilder and check them, then the address fields, in a fixed order. They stop at the
 * first failure with a message through the router. On success they write names and an
 * OrderDeliveryInfoParams into createOrderBuilder, and only then call onNextClicked.
 */
package delivery

import android.view.View
import com.orhanobut.hawk.Hawk
import deliverymode.DeliveryMode
import java.util.UUID
import ui.pickup.PickupPointsListDialogArgs
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.DeliveryType
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderDeliveryInfoParams
import ru.pelralin.mitetix.ui.selectDeliveryMethod.SelectDeliveryMethodFragment
import storage.OrganizationAddress

/**
 * Kind is fixed at construction and read on every click, and each branch reaches the screen state
 * through fragment.presenter at click time.
 */
class DeliveryClickListener(
    val fragment: SelectDeliveryMethodFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val presenter = fragment.presenter
                // The dialog gets a new ArrayList copied from deliveryVariants, so later additions
                // to or removals from the presenter's list do not reach the open dialog.
                presenter.viewState.showOrganizationAddress(PickupPointsListDialogArgs(ArrayList(presenter.deliveryVariants)))
                return
            }
            1 -> {
                val presenter = fragment.presenter
                presenter.viewState.setSelectButtonEnabled(true)
                presenter.viewState.setMapControlsEnabled(false)
                return
            }
            2 -> {
                val presenter = fragment.presenter
                val router = presenter.router
                presenter.viewState.hideKeyboard()

                val deliveryInfo = presenter.deliveryInfoBuilder.build()
                val firstName = deliveryInfo.firstName
                val lastName = deliveryInfo.lastName
                val selected = presenter.selectedVariant

                // Checks run in the order first name, last name, selected pickup point, and only
                // the first failing one shows a message; with a blank first name and no point
                // selected, only the first-name hint appears and nothing is written to the order.
                when {
                    firstName.isBlank() -> {
                        router.showMessage(presenter.context.getString(R.string.hint_enter_first_name))
                    }
                    lastName.isBlank() -> {
                        router.showMessage(presenter.context.getString(R.string.hint_enter_last_name))
                    }
                    selected == null -> {
                        router.showMessage(presenter.context.getString(R.string.error_select_pickup_point))
                    }
                    else -> {
                        // Names go both onto the order builder itself and into the PICKUP delivery
                        // info, which also carries the selected variant.
                        val builder = presenter.createOrderBuilder
                        builder.firstName(firstName)
                        builder.lastName(lastName)
                        val info = OrderDeliveryInfoParams.Builder()
                            .type(DeliveryType.PICKUP)
                            .deliveryPickupVariant(selected)
                            .firstName(firstName)
                            .lastName(lastName)
                            .build()
                        builder.deliveryInfo(info)
                        presenter.onNextClicked()
                    }
                }
                return
            }
            else -> {
                val presenter = fragment.presenter
                presenter.viewState.hideKeyboard()

                val router = presenter.router
                val deliveryInfo = presenter.deliveryInfoBuilder.build()
                // The courier path checks the names first and then the fields of the address that
                // matches presenter.mode; each failure shows one message and returns before
                // createOrderBuilder is touched.
                if (deliveryInfo.firstName.isBlank()) {
                    router.showMessage(presenter.context.getString(R.string.hint_enter_first_name))
                    return
                }
                if (deliveryInfo.lastName.isBlank()) {
                    router.showMessage(presenter.context.getString(R.string.hint_enter_last_name))
                    return
                }

                when (presenter.mode) {
                    DeliveryMode.CUSTOM -> {
                        // In CUSTOM mode a missing variant and a variant with a blank id both
                        // count as no city chosen.
                        val variant = presenter.manualAddress.deliveryVariant
                        val id = variant?.id
                        if (id == null || id.isBlank()) {
                            router.showMessage(presenter.context.getString(R.string.error_select_delivery_city))
                            return
                        }
                        if (presenter.manualAddress.address.isBlank()) {
                            router.showMessage(presenter.context.getString(R.string.error_select_delivery_address))
                            return
                        }
                        // A zip is rejected when blank or shorter than six characters, so "12345"
                        // fails and "123456" passes; longer values and non-digit characters are
                        // not checked here.
                        if (presenter.manualAddress.zip.isBlank() || presenter.manualAddress.zip.length < 6) {
                            router.showMessage(presenter.context.getString(R.string.error_select_delivery_zip))
                            return
                        }
                        if (presenter.manualAddress.house.isBlank()) {
                            router.showMessage(presenter.context.getString(R.string.error_select_delivery_house))
                            return
                        }
                    }
                    // SAVED mode applies the same address, zip and house rules to savedAddress
                    // instead of manualAddress.
                    DeliveryMode.SAVED -> {
                        val variant = presenter.savedAddress.deliveryVariant
                        val id = variant?.id
                        if (id != null && id.isBlank()) {
                            router.showMessage(presenter.context.getString(R.string.error_select_delivery_city))
                            return
                        }
                        if (presenter.savedAddress.address.isBlank()) {
                            router.showMessage(presenter.context.getString(R.string.error_select_delivery_address))
                            return
                        }
                        if (presenter.savedAddress.zip.isBlank() || presenter.savedAddress.zip.length < 6) {
                            router.showMessage(presenter.context.getString(R.string.error_select_delivery_zip))
                            return
                        }
                        if (presenter.savedAddress.house.isBlank()) {
                            router.showMessage(presenter.context.getString(R.string.error_select_delivery_house))
                            return
                        }
                    }
                }

                // When saveAddress is set, manualAddress is appended to the list Hawk keeps under
                // delivery_organization_addresses; Hawk.get returns the supplied empty list when
                // the key is absent, so the first save creates the stored list.
                if (presenter.saveAddress) {
                    presenter.settingsManager.checkPreferences()
                    val saved = Hawk.get(
                        "delivery_organization_addresses",
                        ArrayList<OrganizationAddress>()
                    )
                    // A new random id is set on manualAddress before each append, so saving the
                    // same address twice stores two entries with different ids.
                    val id = UUID.randomUUID().toString()
                    saved?.let { arr ->
                        presenter.manualAddress.id = id
                        arr.add(presenter.manualAddress)
                    }
                    presenter.settingsManager.checkPreferences()
                    Hawk.put("delivery_organization_addresses", saved)
                    presenter.viewState.setCheckedSaveOrganizationAddressCheckbox()
                }

                // The builder is built again and the names from this build are copied into
                // createOrderBuilder before the delivery info is set, as the pickup path also
                // does.
                val rebuiltDeliveryInfo = presenter.deliveryInfoBuilder.build()
                presenter.createOrderBuilder.firstName(rebuiltDeliveryInfo.firstName)
                presenter.createOrderBuilder.lastName(rebuiltDeliveryInfo.lastName)

                // The COURIER info takes the variant id, zip, street and house from the address
                // object of the current mode, and the variant id falls back to an empty string
                // when the variant is null.
                when (presenter.mode) {
                    DeliveryMode.CUSTOM -> {
                        val address = presenter.manualAddress
                        // Blank names cannot reach this point. A missing delivery variant cannot
                        // reach this point either.
                        val info = OrderDeliveryInfoParams.Builder()
                            .type(DeliveryType.COURIER)
                            .firstName(rebuiltDeliveryInfo.firstName)
                            .lastName(rebuiltDeliveryInfo.lastName)
                            .deliveryVariantId(address.deliveryVariant?.id ?: "")
                            .postAddressZip(address.zip)
                            .postAddressStreet(address.address)
                            .postAddressHouse(address.house)
                            .build()
                        presenter.createOrderBuilder.deliveryInfo(info)
                    }
                    DeliveryMode.SAVED -> {
                        val address = presenter.savedAddress
                        val info = OrderDeliveryInfoParams.Builder()
                            .type(DeliveryType.COURIER)
                            .firstName(rebuiltDeliveryInfo.firstName)
                            .lastName(rebuiltDeliveryInfo.lastName)
                            .deliveryVariantId(address.deliveryVariant?.id ?: "")
                            .postAddressZip(address.zip)
                            .postAddressStreet(address.address)
                            .postAddressHouse(address.house)
                            .build()
                        presenter.createOrderBuilder.deliveryInfo(info)
                    }
                }

                // Reached only after createOrderBuilder holds the names and the courier delivery
                // info for the chosen mode.
                presenter.onNextClicked()
            }
        }
    }
}
