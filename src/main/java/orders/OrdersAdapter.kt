/*
 * Shows an order summary list with three kinds of rows: orders, a delivery price and a total. Each
 * item's class picks a layout id. That id also serves as the view type from which
 * onCreateViewHolder builds the matching holder, and onBindViewHolder then fills it. Order rows
 * look up their tariff in the stored card tariffs, so settingsManager must be set before they
 * bind.
 */
package orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cards.order.CardsOrderDelivery
import app.cards.order.CardsOrderTotal
import app.core.FormatUtils.formatPrice
import app.core.holderContext
import app.core.setVisible
import di.AppComponent
import storage.AppPreferences
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderData

class OrdersAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Read only when binding order rows. It is assigned in init, or from outside since it is
     * public.
     */
    lateinit var settingsManager: AppPreferences

    /**
     * Set only when MitetixApp.instance exists. Without it, binding an order row throws
     * UninitializedPropertyAccessException.
     */
    init {
        val app = MitetixApp.instance
        if (app != null) {
            settingsManager = app.appComponent.settingsProvider.get()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id is returned as the view type. Adding a row kind means adding a
        // case here and a case in onCreateViewHolder with the same id.
        return when (getItem(position)) {
            is OrderData -> R.layout.recycler_item_order_invoice_item
            is CardsOrderDelivery -> R.layout.recycler_item_order_invoice_delivery_price
            is CardsOrderTotal -> R.layout.recycler_item_cards_total
            else -> throw IllegalStateException("Unknown view type at position: $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.recycler_item_order_invoice_item -> {
                OrderInvoiceViewHolder(inflater.inflate(viewType, parent, false))
            }
            R.layout.recycler_item_order_invoice_delivery_price -> {
                DeliveryPriceViewHolder(inflater.inflate(viewType, parent, false))
            }
            R.layout.recycler_item_cards_total -> {
                TotalViewHolder(inflater.inflate(viewType, parent, false))
            }
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created here extends ViewHolderBase, so this cast holds. The item is then
        // cast to the class that chose this holder's layout.
        val viewHolder = holder as ViewHolderBase
        val item = getItem(position)

        when (viewHolder) {
            is OrderInvoiceViewHolder -> {
                val order = item as OrderData
                // A null tariff list is treated as empty. The tariff is matched by comparing its
                // id with the order's tariff id turned into text.
                val tariffs = settingsManager.getCardTariffs().orEmpty()
                val tariffData = tariffs.firstOrNull {
                    it.id == order.tariffId.toString()
                }
                val quantity = order.quantity
                // Wallet tariffs use the order's own amount. Other tariffs use priceMax parsed as
                // a float, and a missing tariff or unparsable price gives 0. For example, quantity
                // 3 with priceMax "50" gives a total of 150.
                val price = if (tariffData?.isWalletTariff() == true) {
                    order.amount
                } else {
                    tariffData?.priceMax?.toFloatOrNull() ?: 0f
                }

                val totalPrice = quantity * price
                // The card unit cost is price plus deposit, each 0 when absent or unparsable.
                // Price "100" and deposit "50" with quantity 2 give a unit of 150 and a total of
                // 300.
                val cardTypeUnitPrice = (order.cardType?.price?.toFloatOrNull() ?: 0f) +
                    (order.cardType?.deposit?.toFloatOrNull() ?: 0f)
                val cardTypeTotalPrice = quantity * cardTypeUnitPrice

                viewHolder.title.text = tariffData?.name.orEmpty()
                viewHolder.titleValue.text = viewHolder.holderContext.getString(
                    R.string.price_mask,
                    formatPrice(price)
                )
                // The quantity is passed twice: once to choose the plural form and once as the
                // format argument.
                viewHolder.subTitle.text = viewHolder.holderContext.resources.getQuantityString(
                    R.plurals.plurals_tickets,
                    quantity,
                    quantity
                )
                viewHolder.subTitleValue.text = viewHolder.holderContext.getString(
                    R.string.price_mask,
                    formatPrice(totalPrice)
                )

                // The card type texts are set even when the group is hidden. With no card type
                // they become an empty name and zero prices.
                viewHolder.cardTypeContainer.setVisible(order.cardType != null)
                viewHolder.cardTypeName.text = order.cardType?.name.orEmpty()
                viewHolder.cardTypePrice.text = viewHolder.holderContext.getString(
                    R.string.price_mask,
                    formatPrice(cardTypeUnitPrice)
                )
                viewHolder.cardTypeCount.text = viewHolder.holderContext.resources.getQuantityString(
                    R.plurals.plurals_cards,
                    quantity,
                    quantity
                )
                viewHolder.cardTypeTotalPrice.text = viewHolder.holderContext.getString(
                    R.string.price_mask,
                    formatPrice(cardTypeTotalPrice)
                )
            }

            is DeliveryPriceViewHolder -> {
                // Delivery and total rows carry preformatted strings, which are shown as they are.
                viewHolder.priceView.text = (item as CardsOrderDelivery).price
            }

            is TotalViewHolder -> {
                viewHolder.totalView.text = (item as CardsOrderTotal).total
            }
        }
    }

    /**
     * One callback instance is shared by every adapter. JvmField exposes it to Java as a plain
     * static field.
     */
    companion object {
        @JvmField
        val diffCallback = OrderDiffCallback()
    }
}
