/*
 * Holds one card-type row's views and both background drawables, looked up once when the holder is
 * created so every bind reuses them.
 */
package app.cardtype

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelralin.mitetix.individual.R

class CardTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Kept so the adapter can format the price string with this row's resources.
     */
    val context: Context = view.context

    val nameView: TextView = itemView.findViewById<TextView>(R.id.tvCardTypeName)
    val priceView: TextView = itemView.findViewById<TextView>(R.id.tvPrice)
    val toggleButton: ToggleButton = itemView.findViewById<ToggleButton>(R.id.toggleButton)

    /**
     * The adapter puts one of these two on itemView according to the item's isSelected.
     */
    val selectedBackground: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_rounded_selected_card_type)
    val unselectedBackground: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_rounded_unselected_card_type)
}
