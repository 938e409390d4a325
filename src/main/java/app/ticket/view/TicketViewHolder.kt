/*
 * Base holder that resolves the ticket colour palette once per holder from the item view's
 * context, so each bind reads ready colour ints instead of looking up resources. Subclasses pass
 * any ViewBinding, and its root becomes itemView.
 */
package app.ticket.view

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.recyclerview.widget.RecyclerView
import ru.pelralin.mitetix.individual.R

abstract class TicketViewHolder(bindingHolder: ViewBinding) : RecyclerView.ViewHolder(bindingHolder.root) {
    val context: Context = itemView.context
    val colorGrey = ContextCompat.getColor(context, R.color.grey)
    val colorPearl = ContextCompat.getColor(context, R.color.pearl)
    val colorGreyText10 = ContextCompat.getColor(context, R.color.grey_text_10)
    val colorBlackText2 = ContextCompat.getColor(context, R.color.black_text_2)
    val colorOrange = ContextCompat.getColor(context, R.color.orange)
}
