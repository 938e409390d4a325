/*
 * Tells the list diff that two card entries are the same entry when their numbers match, and that
 * nothing changed when they are fully equal.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil

import app.card.CardNumber

class CardItemDiffCallback : DiffUtil.ItemCallback<CardNumber>() {
    override fun areItemsTheSame(oldItem: CardNumber, newItem: CardNumber): Boolean {
        return oldItem.number == newItem.number
    }

    override fun areContentsTheSame(oldItem: CardNumber, newItem: CardNumber): Boolean {
        return oldItem == newItem
    }
}
