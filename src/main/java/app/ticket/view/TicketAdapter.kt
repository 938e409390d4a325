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
         * This one instance is shared by every adapter.
         */
        val DIFF_CALLBACK = TicketDiffCallback()
    }

    /**
     * The view type is the layout id, which onCreateViewHolder switches on. Both when blocks must
     * list the same ids, and any other item type throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when(val item = getItem(position)){
            is CardAvailableService -> R.layout.recycler_item_purchased_ticket
            is BuyTicketItem -> R.layout.recycler_item_buy_ticket
            else -> throw IllegalStateException("Unknown view type at position: $position")
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder must extend TicketViewHolder, or this cast
        // throws.
        val holder1 = holder as TicketViewHolder
        val item = getItem(position)
        when(holder1){
            is BindingViewHolder -> {
                // The buy row ignores its item and only triggers the presenter action.
                ViewUtils.setDebouncedClickListener(holder1.itemView) { actionListener.invoke() }
            }
            is PurchasedTicketViewHolder -> {
                // The purchased layout is chosen only for CardAvailableService, so this cast holds
                // for this holder.
                val item1 = item as CardAvailableService

                // A ticket that can be written or is used remotely looks active, and any other is
                // greyed out. The text colours below follow the same rule.
                val colorBackground = if (item1.isCanWrite || item1.isUsedByRemote) {
                    holder1.colorPearl
                } else {
                    holder1.colorGrey
                }

                val colorOrange = holder1.colorOrange
                val colorGrey = holder1.colorGreyText10
                val colorBlackText = holder1.colorBlackText2

                val bindingPurchased = holder1.purchasedBinding

                val contextItem = bindingPurchased.root.context

                // The button shows only when writing or cancelling is possible. When both are
                // true, the write label wins.
                val btnVisible = item1.isCanWrite || item1.isCanCancel

                bindingPurchased.root.setCardBackgroundColor(colorBackground)

                bindingPurchased.tvTariffName.text = item1.name
                bindingPurchased.tvTariffName.setTextColor(
                    if (item1.isCanWrite || item1.isUsedByRemote) {
                        colorBlackText
                    } else {
                        colorGrey
                    }
                )

                bindingPurchased.tvBalance.text = contextItem.getString(R.string.price_mask, item1.price)
                bindingPurchased.tvBalance.setTextColor(
                    if (item1.isCanWrite || item1.isUsedByRemote) {
                        colorOrange
                    } else {
                        colorGrey
                    }
                )

                bindingPurchased.btnActionWithPurchasedTicket.text = when {
                    item1.isCanWrite -> contextItem.getString(R.string.button_write_ticket)
                    item1.isCanCancel -> contextItem.getString(R.string.button_return)
                    else -> ""
                }

                ViewUtils.setVisible(bindingPurchased.btnActionWithPurchasedTicket, btnVisible)

                bindingPurchased.tvTitleBalance.setTextColor(
                    if (item1.isCanWrite || item1.isUsedByRemote){
                        colorOrange
                    } else {
                        colorGrey
                    }
                )

                ViewUtils.setVisible(bindingPurchased.tvWaitRecordOnTransport, item1.isUsedByRemote)

                // Both listeners capture this bind's item. A recycled holder is rebound with its
                // new item, because this runs on every bind.
                ViewUtils.setDebouncedClickListener(holder1.itemView) {
                    onItemClick.invoke(item)
                }

                ViewUtils.setDebouncedClickListener(holder1.purchasedBinding.btnActionWithPurchasedTicket) {
                    onBuyClick.invoke(item1)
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
