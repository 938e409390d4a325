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

class DeliveryClickListener(
    val fragment: SelectDeliveryMethodFragment,
    val kind: Int
) : View.OnClickListener {
    /**
     * Kind 0 opens the pickup point list. Kind 1 enables the select button and locks the map
     * controls. Kind 2 submits a pickup order. Any other kind submits a courier order.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val p = fragment.presenter
                // The dialog gets the variants the presenter holds at the moment of the click.
                p.viewState.showOrganizationAddress(PickupPointsListDialogArgs(ArrayList(p.deliveryVariants)))
                return
            }
            1 -> {
                val p = fragment.presenter
                p.viewState.setSelectButtonEnabled(true)
                p.viewState.setMapControlsEnabled(false)
                return
            }
            2 -> {
                val p = fragment.presenter
                val router = p.router
                p.viewState.hideKeyboard()

                // The names come from a fresh build of the delivery info builder, so they match
                // what the text watchers last stored.
                val buildFirst = p.deliveryInfoBuilder.build()
                val firstName = buildFirst.firstName
                val lastName = buildFirst.lastName
                val selected = p.selectedVariant

                // Checks run in this order: first name, last name, pickup point. Only the first
                // failure is shown, and nothing is submitted.
                when {
                    firstName.isBlank() -> {
                        router.showMessage(p.context.getString(R.string.hint_enter_first_name))
                    }
                    lastName.isBlank() -> {
                        router.showMessage(p.context.getString(R.string.hint_enter_last_name))
                    }
                    selected == null -> {
                        router.showMessage(p.context.getString(R.string.error_select_pickup_point))
                    }
                    else -> {
                        // The same names go into both the order builder and the pickup delivery
                        // info.
                        val builder = p.createOrderBuilder
                        builder.firstName(firstName)
                        builder.lastName(lastName)
                        val info = OrderDeliveryInfoParams.Builder()
                            .type(DeliveryType.PICKUP)
                            .deliveryPickupVariant(selected)
                            .firstName(firstName)
                            .lastName(lastName)
                            .build()
                        builder.deliveryInfo(info)
                        p.onNextClicked()
                    }
                }
                return
            }
            else -> {
                val p = fragment.presenter
                p.viewState.hideKeyboard()

                val router = p.router
                val buildFirst = p.deliveryInfoBuilder.build()
                if (buildFirst.firstName.isBlank()) {
                    router.showMessage(p.context.getString(R.string.hint_enter_first_name))
                    return
                }
                if (buildFirst.lastName.isBlank()) {
                    router.showMessage(p.context.getString(R.string.hint_enter_last_name))
                    return
                }

                // Each failed check shows one message and returns before anything is stored or
                // submitted.
                when (p.mode) {
                    DeliveryMode.CUSTOM -> {
                        val variant = p.manualAddress.deliveryVariant
                        val id = variant?.id
                        if (id == null || id.isBlank()) {
                            router.showMessage(p.context.getString(R.string.error_select_delivery_city))
                            return
                        }
                        if (p.manualAddress.address.isBlank()) {
                            router.showMessage(p.context.getString(R.string.error_select_delivery_address))
                            return
                        }
                        // The zip must have at least 6 characters. "12345" is rejected, "123456"
                        // passes, and longer values are not rejected here.
                        if (p.manualAddress.zip.isBlank() || p.manualAddress.zip.length < 6) {
                            router.showMessage(p.context.getString(R.string.error_select_delivery_zip))
                            return
                        }
                        if (p.manualAddress.house.isBlank()) {
                            router.showMessage(p.context.getString(R.string.error_select_delivery_house))
                            return
                        }
                    }
                    DeliveryMode.SAVED -> {
                        val variant = p.savedAddress.deliveryVariant
                        val id = variant?.id
                        if (id != null && id.isBlank()) {
                            router.showMessage(p.context.getString(R.string.error_select_delivery_city))
                            return
                        }
                        if (p.savedAddress.address.isBlank()) {
                            router.showMessage(p.context.getString(R.string.error_select_delivery_address))
                            return
                        }
                        if (p.savedAddress.zip.isBlank() || p.savedAddress.zip.length < 6) {
                            router.showMessage(p.context.getString(R.string.error_select_delivery_zip))
                            return
                        }
                        if (p.savedAddress.house.isBlank()) {
                            router.showMessage(p.context.getString(R.string.error_select_delivery_house))
                            return
                        }
                    }
                }

                // The stored list is read, extended and written back whole under the same key. The
                // settings manager is initialized before each Hawk access.
                if (p.saveAddress) {
                    p.settingsManager.checkPreferences()
                    val saved = Hawk.get(
                        "delivery_organization_addresses",
                        ArrayList<OrganizationAddress>()
                    )
                    // The manual address gets a fresh random id before it is appended, so every
                    // save adds a new entry.
                    val id = UUID.randomUUID().toString()
                    saved?.let { arr ->
                        p.manualAddress.id = id
                        arr.add(p.manualAddress)
                    }
                    p.settingsManager.checkPreferences()
                    Hawk.put("delivery_organization_addresses", saved)
                    // The checkbox is set only after the list has been written.
                    p.viewState.setCheckedSaveOrganizationAddressCheckbox()
                }

                // The names are read again from a new build and copied into the order builder
                // before the delivery info is attached.
                val buildSecond = p.deliveryInfoBuilder.build()
                p.createOrderBuilder.firstName(buildSecond.firstName)
                p.createOrderBuilder.lastName(buildSecond.lastName)

                when (p.mode) {
                    DeliveryMode.CUSTOM -> {
                        val ad = p.manualAddress
                        // Blank names cannot reach this point. A missing delivery variant cannot
                        // reach this point either.
                        val info = OrderDeliveryInfoParams.Builder()
                            .type(DeliveryType.COURIER)
                            .firstName(buildSecond.firstName)
                            .lastName(buildSecond.lastName)
                            .deliveryVariantId(ad.deliveryVariant?.id ?: "")
                            .postAddressZip(ad.zip)
                            .postAddressStreet(ad.address)
                            .postAddressHouse(ad.house)
                            .build()
                        p.createOrderBuilder.deliveryInfo(info)
                    }
                    DeliveryMode.SAVED -> {
                        val ad = p.savedAddress
                        val info = OrderDeliveryInfoParams.Builder()
                            .type(DeliveryType.COURIER)
                            .firstName(buildSecond.firstName)
                            .lastName(buildSecond.lastName)
                            .deliveryVariantId(ad.deliveryVariant?.id ?: "")
                            .postAddressZip(ad.zip)
                            .postAddressStreet(ad.address)
                            .postAddressHouse(ad.house)
                            .build()
                        p.createOrderBuilder.deliveryInfo(info)
                    }
                }

                // This is reached for every mode once the checks pass. Delivery info is set only
                // for CUSTOM and SAVED.
                p.onNextClicked()
            }
        }
    }
}
