/*
 * Shows tariff entries in a RecyclerView. Each row uses one of two layouts, picked by
 * isSelectTicketLayout for the whole adapter, and its fields are filled through TariffViewHolder's
 * views. TariffDiffCallback matches rows by id when the list changes. Each bind attaches new
 * TariffClickListener instances holding the adapter and the bound item, so a click goes to
 * onItemClickListener or onBuyClick with the item shown at bind time.
 */
package quarivex.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.core.holderContext as context
import app.core.setVisible
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData

class TariffAdapter(
    val onItemClickListener: (tariff: QuariVexData) -> Unit,
    val onBuyClick: ((tariff: QuariVexData) -> Unit)?,
    val isSelectTicketLayout: Boolean
    ) : ListAdapter<QuariVexData, TariffViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TariffViewHolder {
        val layoutId: Int = if (isSelectTicketLayout) R.layout.recycler_item_select_ticket else R.layout.recycler_item_tariff
        val inflater = LayoutInflater.from(viewGroup.context)
        val view = inflater.inflate(layoutId, viewGroup, false)

        return TariffViewHolder(view)
    }

    override fun onBindViewHolder(holder: TariffViewHolder, position: Int) {
        val item = getItem(position)

        with(holder) {
            typeName.text = item.name
            // Zero validity days shows the enter-amount prompt instead of a day count. Otherwise
            // the count picks the plural form, e.g. 30 days passes 30 as both the quantity and the
            // format argument.
            duration.text = when (val days = item.validityDays.toInt()) {
                0 -> holder.context.getString(R.string.enter_amount)
                else -> holder.context.resources.getQuantityString(R.plurals.plurals_days, days, days)
            }
            // Equal bounds print a single price; a range prints only priceMax with the "before"
            // mask.
            price.text = if (item.priceMin == item.priceMax) {
                holder.context.getString(R.string.price_mask, item.priceMin)
            } else {
                holder.context.getString(R.string.price_mask_before, item.priceMax)
            }
            metroIcon.setVisible(item.isAvailableMetro())
            trainIcon.setVisible(item.isAvailableTrain())
            trolleybusIcon.setVisible(item.isAvailableTrolleybus())
            tramIcon.setVisible(item.isAvailableTram())
            busIcon.setVisible(item.isAvailableBus())

            itemView.setOnClickListener(TariffClickListener(this@TariffAdapter, item, 0))
            buyButton?.setOnClickListener(TariffClickListener(this@TariffAdapter, item, 1))
        }
    }

    companion object {
        val DIFF_CALLBACK = TariffDiffCallback()
    }
}
