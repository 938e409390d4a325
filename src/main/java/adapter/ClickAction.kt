package adapter

import android.view.View
import adapters.OrderCardsAdapter
import app.address.AddressAdapter
import app.cards.OrganizationListAdapter
import app.cardtype.CardTypeAdapter
import app.delivery2.PickPointAdapter
import app.paymentmethod.PaymentMethodAdapter

/**
 * A list row's click: kind names the adapter (target) whose callback receives the row's item.
 */
class ClickAction(
    private val kind: Int,
    private val target: Any?,
    private val item: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as PaymentMethodAdapter).listener.invoke(item)
            6 -> (target as OrderCardsAdapter).onAddCardClick.invoke(item)
            7 -> (target as AddressAdapter).onAddressSelected.invoke(item)
            10 -> (target as PickPointAdapter).listener.invoke(item)
            11 -> (target as CardTypeAdapter).listener.invoke(item)
            16 -> (target as OrganizationListAdapter).itemActions.invoke(item)
        }
    }
}
