/*
 * Holds the text view where the adapter writes a delivery row's price string.
 */
package orders

import android.view.View
import android.widget.TextView
import ru.pelralin.mitetix.individual.R

class DeliveryPriceViewHolder(
    itemView: View
) : ViewHolderBase(itemView) {

    val priceView: TextView = itemView.findViewById(R.id.tvDeliveryPrice)
}
