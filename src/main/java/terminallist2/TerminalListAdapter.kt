/*
 * Lists ServiceItem entries as cards in TerminalListFragment, diffed by
 * AvailableServiceDiffCallback. Each card shows the service name and price, is coloured by whether
 * the service can be written remotely, shows ivSelected when the item is selected and reports taps
 * to the fragment's presenter.
 */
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

class TerminalListAdapter(val terminal: TerminalListFragment) : androidx.recyclerview.widget.ListAdapter<ServiceItem, RecyclerView.ViewHolder>(AvailableServiceDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val service = item?.service
        val ticketHolder = holder as PurchasedTicketViewHolder
        // A null item or service, or an isCanWriteRemote that is false or null, gives the grey
        // background.
        val background = if (item?.service?.isCanWriteRemote == true) {
            ticketHolder.pearlColor
        } else {
            ticketHolder.greyColor
        }
        ticketHolder.binding.root.setCardBackgroundColor(background)
        ticketHolder.binding.tvTariffName.text = service?.name ?: ""
        // A missing service shows an empty name and a price of 0 formatted through price_mask.
        ticketHolder.binding.tvCostValue.text = ticketHolder.context.getString(R.string.price_mask, service?.price ?: 0)
        ViewUtils.setVisible(
            ticketHolder.binding.ivSelected,
            item?.selected ?: false
        )
        // The listener captures the item seen at bind time, which may be null, and hands it to the
        // presenter.
        ticketHolder.itemView.setOnClickListener { terminal.presenter.onServiceItemClick(item) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return PurchasedTicketViewHolder(
            RecyclerItemPurchasedTicketSelectBinding.inflate(inflater, viewGroup, false)
        )
    }
}
