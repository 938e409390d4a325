/*
 * Shows selectable card types in a RecyclerView. CardTypeDiffCallback decides which rows rebind,
 * and each bound row shows its item's selection through both its background and its toggle.
 */
package app.cardtype

import adapter.ClickAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.cards.CardType
import ru.pelralin.mitetix.individual.R

class CardTypeAdapter(val listener: (CardType) -> Unit) : ListAdapter<CardType, CardTypeViewHolder>(
    CardTypeDiffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardTypeViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_select_card_type, parent, false)
        return CardTypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardTypeViewHolder, position: Int) {
        val item = getItem(position)!!
        val isSelected = item.isSelected

        // Both backgrounds are loaded once in the holder, so a bind only swaps references.
        holder.itemView.background = if (isSelected) {
            holder.selectedBackground
        } else {
            holder.unselectedBackground
        }

        holder.nameView.text = item.name
        holder.priceView.text = holder.context.getString(R.string.price_mask, item.price)
        holder.toggleButton.isChecked = isSelected

        // The click handler is rebuilt on every bind, so it carries the item now shown at this
        // position.
        holder.itemView.setOnClickListener(ClickAction(11, this, item))
    }
}
