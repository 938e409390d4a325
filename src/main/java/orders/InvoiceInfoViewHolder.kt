/*
 * Caches the views of an invoice info row. The invoice number sits directly in the row, while the
 * title, subtitle and their values are looked up inside an included layout.
 */
package orders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.pelralin.mitetix.individual.R

class InvoiceInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The four text views below are searched only inside this container, so their ids must exist
     * within it.
     */
    private val includedInvoiceData: ConstraintLayout = itemView.findViewById(R.id.includedInvoiceData)
    val invoiceNumber: TextView = itemView.findViewById(R.id.tvInvoiceNumber)

    val title: TextView = includedInvoiceData.findViewById(R.id.tvTitle)
    val titleValue: TextView = includedInvoiceData.findViewById(R.id.tvTitleValue)
    val subTitle: TextView = includedInvoiceData.findViewById(R.id.tvSubTitle)
    val subTitleValue: TextView = includedInvoiceData.findViewById(R.id.tvSubTitleValue)
}
