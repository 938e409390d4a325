package adapters

import androidx.recyclerview.widget.DiffUtil

object OrderCardDiffCallbacks {

    /**
     * An item and the button row under it match by card number, a divider matches any divider.
     * Contents compare by equality, and the presenter submits new item copies each time.
     */
    val callback = object : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is OrderCardItem && newItem is OrderCardItem -> oldItem.number == newItem.number
            oldItem is OrderCardsAddCard && newItem is OrderCardsAddCard -> oldItem.cardNumber == newItem.cardNumber
            oldItem is OrderCardsDeleteOrAddCard && newItem is OrderCardsDeleteOrAddCard ->
                oldItem.cardNumber == newItem.cardNumber
            else -> oldItem === newItem
        }

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
