package app.cardtype

import androidx.recyclerview.widget.DiffUtil
import app.cards.CardType

object CardTypeDiffCallback : DiffUtil.ItemCallback<CardType>() {
    /**
     * Price is not compared, so a change only in price does not rebind the row.
     */
    override fun areContentsTheSame(oldItem: CardType, newItem: CardType): Boolean =
        oldItem.name == newItem.name && oldItem.isSelected == newItem.isSelected

    override fun areItemsTheSame(oldItem: CardType, newItem: CardType): Boolean = oldItem.id == newItem.id
}
