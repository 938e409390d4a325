/*
 * Shows a mixed list of purchased services (CardAvailableService) and buy-ticket entries
 * (BuyTicketItem) through ListAdapter, which diffs submitted lists using TicketDiffCallback.
 * getItemViewType uses layout resource ids as view types, and onCreateViewHolder maps those ids
 * back to BindingViewHolder or PurchasedTicketViewHolder, so the two when blocks must stay in
 * step. A tap on the buy entry fires actionListener. Purchased rows are styled by isCanWrite,
 * isUsedByRemote and isCanCancel; a row tap goes to onItemClick and the action button goes to
 * onBuyClick. Any other item type throws.
 */
package app.ticket.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.core.ViewUtils
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.databinding.RecyclerItemBuyTicketBinding
import ru.pelralin.mitetix.databinding.RecyclerItemPurchasedTicketBinding
import ru.pelralin.mitetix.individual.R
import storage.AppPreferences

class TicketAdapter(
    val actionListener: () -> Unit,
    val onItemClick: (Any?) -> Unit,
    val onBuyClick: (CardAvailableService) -> Unit
) : ListAdapter<Any, androidx.recyclerview.widget.RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    init {
        val app = MitetixApp.instance
        if (app != null) {
            val pref = (app.appComponent.preferencesProvider.get() as AppPreferences)
        }
    }

    companion object {
        /**
         * One callback instance is shared by all adapters, since its comparisons keep no state.
         */
        val DIFF_CALLBACK = TicketDiffCallback()
    }

    override fun getItemViewType(position: Int): Int {
        // Layout ids double as view types, and a list element of any other class throws as soon as
        // RecyclerView asks for its type.
        return when(val item = getItem(position)){
            is CardAvailableService -> R.layout.recycler_item_purchased_ticket
            is BuyTicketItem -> R.layout.recycler_item_buy_ticket
            else -> throw IllegalStateException("Unknown view type at position: $position")
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Both holder classes built in onCreateViewHolder must extend TicketViewHolder, or this
        // cast throws.
        val ticketHolder = holder as TicketViewHolder
        val item = getItem(position)
        when(ticketHolder){
            is BindingViewHolder -> {
                // The buy entry binds no data; its tap calls actionListener without passing the
                // item.
                ViewUtils.setDebouncedClickListener(ticketHolder.itemView) { actionListener.invoke() }
            }
            is PurchasedTicketViewHolder -> {
                val purchasedTicket = item as CardAvailableService

                // A ticket looks active (pearl background, black name, orange price and balance
                // title) when it can be written or is used by remote, and grey otherwise; the same
                // condition is repeated below and all copies must change together.
                val colorBackground = if (purchasedTicket.isCanWrite || purchasedTicket.isUsedByRemote) {
                    ticketHolder.colorPearl
                } else {
                    ticketHolder.colorGrey
                }

                val colorOrange = ticketHolder.colorOrange
                val colorGrey = ticketHolder.colorGreyText10
                val colorBlackText = ticketHolder.colorBlackText2

                val bindingPurchased = ticketHolder.purchasedBinding

                val contextItem = bindingPurchased.root.context

                // The button shows for write or cancel, and the write label wins when both are
                // set. When neither is set, the text is empty and the button is hidden.
                val btnVisible = purchasedTicket.isCanWrite || purchasedTicket.isCanCancel

                bindingPurchased.root.setCardBackgroundColor(colorBackground)

                bindingPurchased.tvTariffName.text = purchasedTicket.name
                bindingPurchased.tvTariffName.setTextColor(
                    if (purchasedTicket.isCanWrite || purchasedTicket.isUsedByRemote) {
                        colorBlackText
                    } else {
                        colorGrey
                    }
                )

                bindingPurchased.tvBalance.text = contextItem.getString(R.string.price_mask, purchasedTicket.price)
                bindingPurchased.tvBalance.setTextColor(
                    if (purchasedTicket.isCanWrite || purchasedTicket.isUsedByRemote) {
                        colorOrange
                    } else {
                        colorGrey
                    }
                )

                bindingPurchased.btnActionWithPurchasedTicket.text = when {
                    purchasedTicket.isCanWrite -> contextItem.getString(R.string.button_write_ticket)
                    purchasedTicket.isCanCancel -> contextItem.getString(R.string.button_return)
                    else -> ""
                }

                ViewUtils.setVisible(bindingPurchased.btnActionWithPurchasedTicket, btnVisible)

                bindingPurchased.tvTitleBalance.setTextColor(
                    if (purchasedTicket.isCanWrite || purchasedTicket.isUsedByRemote){
                        colorOrange
                    } else {
                        colorGrey
                    }
                )

                // The label saying the ticket awaits recording on transport appears only while
                // isUsedByRemote is true.
                ViewUtils.setVisible(bindingPurchased.tvWaitRecordOnTransport, purchasedTicket.isUsedByRemote)

                ViewUtils.setDebouncedClickListener(ticketHolder.itemView) {
                    onItemClick.invoke(item)
                }

                ViewUtils.setDebouncedClickListener(ticketHolder.purchasedBinding.btnActionWithPurchasedTicket) {
                    // The same callback fires whether the button reads write or return, so the
                    // handler has to check the ticket's flags itself.
                    onBuyClick.invoke(purchasedTicket)
                }

            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // These branches must mirror the ids returned by getItemViewType.
        return when(viewType) {
            R.layout.recycler_item_buy_ticket -> {
                RecyclerItemBuyTicketBinding.inflate(inflater, parent, false).let {
                    BindingViewHolder(it)
                }
            }

            R.layout.recycler_item_purchased_ticket -> {
                RecyclerItemPurchasedTicketBinding.inflate(inflater, parent, false).let {
                    PurchasedTicketViewHolder(it)
                }
            }
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }
}
