/*
 * Reacts to a RadioGroup check change in one of two screens, chosen by the kind code given at
 * construction. Kind 0 sets the amount of the orders presenter's held tariff from the checked
 * button, and any other kind toggles the delivery-method views for pickup or courier. The fragment
 * is cast to the screen type that the kind expects, so a mismatched pair throws
 * ClassCastException.
 */
package app.orders.ui

import android.widget.RadioGroup
import ru.pelralin.mitetix.individual.R.id as IdRes2
import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.DeliveryType
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.orders.OrdersFragment
import ru.pelralin.mitetix.ui.orders.mvp.OrdersViewPresenter
import ru.pelralin.mitetix.ui.selectDeliveryMethod.SelectDeliveryMethodFragment
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodView

class RadioCheckedListener(
    val fragment: BaseFragment<*>,
    val kind: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (kind) {
            0 -> {
                // ── Orders: tariff amount radio ──────────────────────
                val presenter = (fragment as OrdersFragment).presenter
                val holder = presenter.tariffHolder
                // RadioGroup reports -1 when the selection is cleared, and that case leaves the
                // tariff unchanged.
                if (checkedId != -1) {
                    val tariff = holder.quariVex
                    val amount = OrdersViewPresenter.amountForButton(checkedId)
                    // With no tariff selected, copy yields null, so quariVex stays null.
                    holder.quariVex = tariff?.copy(amount = amount)
                    presenter.updateAmountText()
                    presenter.updatePriceText()
                }
            }
            else -> {
                // ── SelectDeliveryMethod: delivery type radio ────────
                val deliveryFragment = fragment as SelectDeliveryMethodFragment
                // Any id other than the two buttons maps to NONE, which leaves every view as it
                // was.
                val type = if (checkedId == IdRes2.rbPickup) DeliveryType.PICKUP
                    else if (checkedId == IdRes2.rbCourier) DeliveryType.COURIER
                    else DeliveryType.NONE
                val presenter = deliveryFragment.presenter
                when (type) {
                    // Pickup hides the progress and save-address views and shows the map; courier
                    // hides the map, disables its controls and shows the progress and save-address
                    // views.
                    DeliveryType.PICKUP -> {
                        (presenter.viewState as SelectDeliveryMethodView).setProgressVisible(false)
                        (presenter.viewState as SelectDeliveryMethodView).setSaveAddressVisible(false)
                        (presenter.viewState as SelectDeliveryMethodView).setMapVisible(true)
                    }
                    DeliveryType.COURIER -> {
                        (presenter.viewState as SelectDeliveryMethodView).setMapVisible(false)
                        (presenter.viewState as SelectDeliveryMethodView).setMapControlsEnabled(false)
                        (presenter.viewState as SelectDeliveryMethodView).setProgressVisible(true)
                        (presenter.viewState as SelectDeliveryMethodView).setSaveAddressVisible(true)
                    }
                    else -> {}
                }
            }
        }
    }
}
