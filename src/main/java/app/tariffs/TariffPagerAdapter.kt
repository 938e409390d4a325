package app.tariffs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.setVisible
import app.tariff.TicketState
import quarivex.ui.TariffAdapter
import ru.pelralin.mitetix.databinding.RecyclerItemTariffGroupBinding
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData

/**
 * Pages of the tariffs pager, one per tariff group. A tap on a tariff opens its details (to buy
 * it); the row's buy button, shown only in the select-ticket layout, picks it at once.
 */
class TariffPagerAdapter(
    val detailsCallback: (QuariVexData, TicketState) -> Unit,
    val actionCallback: (QuariVexData) -> Unit,
    val showRefillNotice: Boolean
) : ListAdapter<TariffGroupItem, TariffPagerAdapter.PageViewHolder>(DIFF_CALLBACK) {

    class PageViewHolder(val binding: RecyclerItemTariffGroupBinding, val adapter: TariffAdapter) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding = RecyclerItemTariffGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val adapter = TariffAdapter(
            { tariff -> detailsCallback(tariff, TicketState.BUY_TICKET) },
            actionCallback,
            showRefillNotice
        )
        binding.rvTariffs.layoutManager = LinearLayoutManager(parent.context)
        binding.rvTariffs.adapter = adapter
        return PageViewHolder(binding, adapter)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = getItem(position)
        holder.adapter.submitList(page.tariffs)
        holder.binding.tvEmptyList.setVisible(page.tariffs.isEmpty())
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TariffGroupItem>() {
            override fun areItemsTheSame(oldItem: TariffGroupItem, newItem: TariffGroupItem) =
                oldItem.tariffGroup == newItem.tariffGroup

            override fun areContentsTheSame(oldItem: TariffGroupItem, newItem: TariffGroupItem) =
                oldItem == newItem
        }
    }
}
