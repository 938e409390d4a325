/*
 * Lets a RecyclerView list diff invoice info items. Two items are the same entry when their
 * numbers match, and they are unchanged when the whole objects are equal.
 */
package orders

import androidx.recyclerview.widget.DiffUtil
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderInvoiceInfoData

class InvoiceInfoDiffCallback : DiffUtil.ItemCallback<OrderInvoiceInfoData>() {

    override fun areItemsTheSame(
        oldItem: OrderInvoiceInfoData,
        newItem: OrderInvoiceInfoData
    ): Boolean {
        return oldItem.number == newItem.number
    }

    override fun areContentsTheSame(
        oldItem: OrderInvoiceInfoData,
        newItem: OrderInvoiceInfoData
    ): Boolean {
        return oldItem == newItem
    }
}
