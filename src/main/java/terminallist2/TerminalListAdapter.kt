package terminallist2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewUtils
import app.ui.tickets.PurchasedTicketViewHolder
import ru.pelralin.mitetix.databinding.RecyclerItemPurchasedTicketSelectBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.terminalList.TerminalListFragment
import serviceitems.ServiceItem

/**
 * Every row is bound as a PurchasedTicketViewHolder, whatever its view type.
 */
class TerminalListAdapter(val terminal: TerminalListFragment) : androidx.recyclerview.widget.ListAdapter<ServiceItem, RecyclerView.ViewHolder>(AvailableServiceDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = getItem(i)
        val service = item?.service
        // Holds because onCreateViewHolder only ever creates PurchasedTicketViewHolder.
        val b = holder as PurchasedTicketViewHolder
        // Pearl only when isCanWriteRemote is true; a null item or service gets grey.
        val bg = if (item?.service?.isCanWriteRemote == true) {
            b.pearlColor
        } else {
            b.greyColor
        }
        b.binding.root.setCardBackgroundColor(bg)
        b.binding.tvTariffName.text = service?.name ?: ""
        // A missing price is formatted as 0.
        b.binding.tvCostValue.text = b.context.getString(R.string.price_mask, service?.price ?: 0)
        ViewUtils.setVisible(
            b.binding.ivSelected,
            item?.selected ?: false
        )
        // Re-set on each bind so a click carries the item currently at this position.
        b.itemView.setOnClickListener { terminal.presenter.onServiceItemClick(item) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(viewGroup.context)
        return PurchasedTicketViewHolder(
            RecyclerItemPurchasedTicketSelectBinding.inflate(from, viewGroup, false)
        )
    }
}
