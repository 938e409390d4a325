/*
 * Caches one card-number row's text and delete icon when the holder is built, so binding does not
 * search the row's views again.
 */
package adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.pelralin.mitetix.individual.R

class CardNumberViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    val cardNumberText: TextView
    val deleteButton: ImageView

    init {
        cardNumberText = itemView.findViewById(R.id.tvCardNumber)
        deleteButton = itemView.findViewById(R.id.btnDeleteCardNumber)
    }
}
