/*
 * Shows a list of card numbers where each row displays its number and a delete icon that hands
 * that row's card to the handler given at construction. Updates are diffed by number.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.card.CardNumber
import app.presenter.callbacks2.OrdersResultHandler

import ru.pelralin.mitetix.individual.R

class CardNumberAdapter(
    private val onDeleteClick: OrdersResultHandler
) : ListAdapter<CardNumber, CardNumberViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: CardNumberViewHolder, position: Int) {
        val item = getItem(position)

        with(holder) {
            cardNumberText.text = item.number
            // The listener is set on every bind, so a recycled row reports the card now bound to
            // it, not an earlier one.
            deleteButton.setOnClickListener { onDeleteClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardNumberViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_item_card_number, parent, false)

        return CardNumberViewHolder(view)
    }

    companion object {
        private val DIFF_CALLBACK = CardItemDiffCallback()
    }
}
