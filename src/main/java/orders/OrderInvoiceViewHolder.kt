/*
 * Caches the views of one order row: a title and a subtitle, each paired with a value, plus a card
 * type block with name, unit price, count and total.
 */
package orders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import ru.pelralin.mitetix.individual.R

class OrderInvoiceViewHolder(
    itemView: View
) : ViewHolderBase(itemView) {

    val title: TextView = itemView.findViewById(R.id.tvTitle)
    val titleValue: TextView = itemView.findViewById(R.id.tvTitleValue)
    val subTitle: TextView = itemView.findViewById(R.id.tvSubTitle)
    val subTitleValue: TextView = itemView.findViewById(R.id.tvSubTitleValue)
    /**
     * This is a Group, so the adapter can show or hide the whole card type block with a single
     * visibility call.
     */
    val cardTypeContainer: Group = itemView.findViewById(R.id.cardTypeContainer)
    val cardTypeName: TextView = itemView.findViewById(R.id.tvCardTypeName)
    val cardTypePrice: TextView = itemView.findViewById(R.id.tvCardTypePrice)
    val cardTypeCount: TextView = itemView.findViewById(R.id.tvCardTypeCount)
    val cardTypeTotalPrice: TextView = itemView.findViewById(R.id.tvCardTypeTotalPrice)
}
