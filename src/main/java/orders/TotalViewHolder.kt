/*
 * Holds the text view where the adapter writes the order total string.
 */
package orders

import android.view.View
import android.widget.TextView
import ru.pelralin.mitetix.individual.R

class TotalViewHolder(
    itemView: View
) : ViewHolderBase(itemView) {

    val totalView: TextView = itemView.findViewById(R.id.tvTotalPrice)
}
