/*
 * Renders a list of invoice entries into RecyclerView rows. ListAdapter diffs successive lists
 * with the supplied item callback. onCreateViewHolder inflates one row layout into an
 * InvoiceInfoViewHolder, and onBindViewHolder fills its number, description and total from the
 * item at that position.
 */
package orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.FormatUtils
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderInvoiceInfoData

class InvoiceItemAdapter(callback: DiffUtil.ItemCallback<OrderInvoiceInfoData>) :
    ListAdapter<OrderInvoiceInfoData, RecyclerView.ViewHolder>(callback) {

    companion object {
        val diffCallback = InvoiceInfoDiffCallback()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_item_invoice_item, parent, false)
        return InvoiceInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only InvoiceInfoViewHolder, whatever
        // the viewType.
        val viewHolder = holder as InvoiceInfoViewHolder
        val dataItem = getItem(position)

        val context = viewHolder.itemView.context
        // A null number or description becomes an empty string, so the mask still formats and a
        // recycled row keeps no text from its previous item.
        viewHolder.invoiceNumber.text = context.getString(
            R.string.invoice_number_mask,
            dataItem.number ?: ""
        )
        viewHolder.title.text = context.getString(R.string.title_invoice_description)
        viewHolder.titleValue.text = dataItem.description ?: ""
        viewHolder.subTitle.text = context.getString(R.string.title_total)
        viewHolder.subTitleValue.text =
            context.getString(R.string.price_mask, FormatUtils.formatPrice(dataItem.amount))
    }
}
