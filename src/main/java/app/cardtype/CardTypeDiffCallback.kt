package app.cardtype

import androidx.recyclerview.widget.DiffUtil
import app.cards.CardType

object CardTypeDiffCallback : DiffUtil.ItemCallback<CardType>() {
    /**
     * Price is compared as well, so a change only in price rebinds the row.
     */
    override fun areContentsTheSame(oldItem: CardType, newItem: CardType): Boolean =
        oldItem.name == newItem.name && oldItem.isSelected == newItem.isSelected &&
            oldItem.price == newItem.price

    override fun areItemsTheSame(oldItem: CardType, newItem: CardType): Boolean = oldItem.id == newItem.id
}
