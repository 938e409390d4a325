/*
 * Tells ListAdapter how to match entries across lists. Purchased services are the same item when
 * both id and orderTariffId match, and unchanged when equals holds. Buy entries use equals for
 * both checks, and entries of different types never match.
 */
package app.ticket.view

import androidx.recyclerview.widget.DiffUtil
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService

class TicketDiffCallback : DiffUtil.ItemCallback<Any>(){

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is CardAvailableService && newItem is CardAvailableService ->
                oldItem == newItem
            oldItem is BuyTicketItem && newItem is BuyTicketItem ->
                oldItem == newItem

            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is CardAvailableService && newItem is CardAvailableService ->
                oldItem.id == newItem.id && oldItem.orderTariffId == newItem.orderTariffId
            oldItem is BuyTicketItem && newItem is BuyTicketItem ->
                oldItem == newItem

            else -> false
        }
    }


}
