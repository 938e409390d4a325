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
                p.getViewState().showOrganizationAddress(PickupPointsListDialogArgs(p.getDeliveryVariants()))
                return
            }
            1 -> {
                val p = fragment.presenter
                p.getViewState().setSelectButtonEnabled(true)
                p.getViewState().setMapControlsEnabled(false)
                return
            }
            2 -> {
                val p = fragment.presenter
                val router = p.getRouter()
                p.getViewState().hideKeyboard()

                // The names come from a fresh build of the delivery info builder, so they match
                // what the text watchers last stored.
                val buildFirst = p.getDeliveryInfoBuilder().build()
                val firstName = buildFirst.getFirstName()
                val lastName = buildFirst.getLastName()
                val selected = p.getSelectedVariant()

                // Checks run in this order: first name, last name, pickup point. Only the first
                // failure is shown, and nothing is submitted.
                when {
                    firstName.isBlank() -> {
                        router.showMessage(p.getContext().getString(R.string.hint_enter_first_name))
                    }
                    lastName.isBlank() -> {
                        router.showMessage(p.getContext().getString(R.string.hint_enter_last_name))
                    }
                    selected == null -> {
                        router.showMessage(p.getContext().getString(R.string.error_select_pickup_point))
                    }
                    else -> {
                        // The same names go into both the order builder and the pickup delivery
                        // info.
                        val builder = p.getCreateOrderBuilder()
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
                p.getViewState().hideKeyboard()

                val router = p.getRouter()
                val buildFirst = p.getDeliveryInfoBuilder().build()
                if (buildFirst.getFirstName().isBlank()) {
                    router.showMessage(p.getContext().getString(R.string.hint_enter_first_name))
                    return
                }
                if (buildFirst.getLastName().isBlank()) {
                    router.showMessage(p.getContext().getString(R.string.hint_enter_last_name))
                    return
                }

                // Each failed check shows one message and returns before anything is stored or
                // submitted.
                when (p.getMode()) {
                    DeliveryMode.CUSTOM -> {
                        val variant = p.getManualAddress().getDeliveryVariant()
                        val id = variant?.getId()
                        if (id != null && id.isBlank()) {
                            router.showMessage(p.getContext().getString(R.string.error_select_delivery_city))
                            return
                        }
                        if (p.getManualAddress().getAddress().isBlank()) {
                            router.showMessage(p.getContext().getString(R.string.error_select_delivery_address))
                            return
                        }
                        // The zip must have at least 6 characters. "12345" is rejected, "123456"
                        // passes, and longer values are not rejected here.
                        if (p.getManualAddress().getZip().isBlank() || p.getManualAddress().getZip().length < 6) {
                            router.showMessage(p.getContext().getString(R.string.error_select_delivery_zip))
                            return
                        }
                        if (p.getManualAddress().getHouse().isBlank()) {
                            router.showMessage(p.getContext().getString(R.string.error_select_delivery_house))
                            return
                        }
                    }
                    DeliveryMode.SAVED -> {
                        val variant = p.getSavedAddress().getDeliveryVariant()
                        val id = variant?.getId()
                        if (id != null && id.isBlank()) {
                            router.showMessage(p.getContext().getString(R.string.error_select_delivery_city))
                            return
                        }
                        if (p.getSavedAddress().getAddress().isBlank()) {
                            router.showMessage(p.getContext().getString(R.string.error_select_delivery_address))
                            return
                        }
                        if (p.getSavedAddress().getZip().isBlank() || p.getSavedAddress().getZip().length < 6) {
                            router.showMessage(p.getContext().getString(R.string.error_select_delivery_zip))
                            return
                        }
                        if (p.getSavedAddress().getHouse().isBlank()) {
                            router.showMessage(p.getContext().getString(R.string.error_select_delivery_house))
                            return
                        }
                    }
                }

                // The stored list is read, extended and written back whole under the same key. The
                // settings manager is initialized before each Hawk access.
                if (p.getSaveAddress()) {
                    p.getSettingsManager().ensureInitialized()
                    val saved = Hawk.get(
                        "delivery_organization_addresses",
                        ArrayList<OrganizationAddress>()
                    )
                    // The manual address gets a fresh random id before it is appended, so every
                    // save adds a new entry.
                    val id = UUID.randomUUID().toString()
                    saved?.let { arr ->
                        p.getManualAddress().setId(id)
                        arr.add(p.getManualAddress())
                    }
                    p.getSettingsManager().ensureInitialized()
                    Hawk.put("delivery_organization_addresses", saved)
                    // The checkbox is set only after the list has been written.
                    p.getViewState().setCheckedSaveOrganizationAddressCheckbox()
                }

                // The names are read again from a new build and copied into the order builder
                // before the delivery info is attached.
                val buildSecond = p.getDeliveryInfoBuilder().build()
                p.getCreateOrderBuilder().firstName(buildSecond.getFirstName())
                p.getCreateOrderBuilder().lastName(buildSecond.getLastName())

                when (p.getMode()) {
                    DeliveryMode.CUSTOM -> {
                        val ad = p.getManualAddress()
                        // Blank names cannot reach this point. A missing delivery variant becomes
                        // an empty variant id.
                        val info = OrderDeliveryInfoParams.Builder()
                            .type(DeliveryType.COURIER)
                            .firstName(buildSecond.getFirstName())
                            .lastName(buildSecond.getLastName())
                            .deliveryVariantId(ad.getDeliveryVariant()?.getId() ?: "")
                            .postAddressZip(ad.getZip())
                            .postAddressStreet(ad.getAddress())
                            .postAddressHouse(ad.getHouse())
                            .build()
                        p.getCreateOrderBuilder().deliveryInfo(info)
                    }
                    DeliveryMode.SAVED -> {
                        val ad = p.getSavedAddress()
                        val info = OrderDeliveryInfoParams.Builder()
                            .type(DeliveryType.COURIER)
                            .firstName(buildSecond.getFirstName())
                            .lastName(buildSecond.getLastName())
                            .deliveryVariantId(ad.getDeliveryVariant()?.getId() ?: "")
                            .postAddressZip(ad.getZip())
                            .postAddressStreet(ad.getAddress())
                            .postAddressHouse(ad.getHouse())
                            .build()
                        p.getCreateOrderBuilder().deliveryInfo(info)
                    }
                }

                // This is reached for every mode once the checks pass. Delivery info is set only
                // for CUSTOM and SAVED.
                p.onNextClicked()
            }
        }
    }
}
