/*
 * Diffs the mixed order list. Only pairs of OrderData can match: card number decides identity, and
 * full equality decides content.
 */
package orders

import androidx.recyclerview.widget.DiffUtil
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderData

class OrderDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is OrderData && newItem is OrderData) {
            oldItem.cardNumber == newItem.cardNumber
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is OrderData && newItem is OrderData) {
            oldItem == newItem
        } else {
            false
        }
    }
}
