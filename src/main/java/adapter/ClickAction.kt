package adapter

import android.view.View
import adapters.OrderCardsAdapter
import adapters.OrderCardsAddCard
import app.address.AddressAdapter
import app.cards.CardType
import app.cards.OrganizationListAdapter
import app.cardtype.CardTypeAdapter
import app.delivery2.PickPointAdapter
import app.organization.OrganizationData2
import app.paymentmethod.PaymentMethodAdapter
import legalform.LegalFormAdapter
import model.legalform.LegalForm
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData
import storage.OrganizationAddress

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
            // The add row adds an empty order item after the card it belongs to.
            6 -> (target as OrderCardsAdapter).onCountChanged.invoke((item as OrderCardsAddCard).cardNumber)
            7 -> (target as AddressAdapter).onAddressSelected.invoke(item as OrganizationAddress)
            10 -> (target as PickPointAdapter).listener.invoke(item as DeliveryVariantData)
            11 -> (target as CardTypeAdapter).listener.invoke(item as CardType)
            15 -> (target as LegalFormAdapter).callbacks.invoke(item as LegalForm)
            16 -> (target as OrganizationListAdapter).itemActions.invoke(item as OrganizationData2)
        }
    }
}
