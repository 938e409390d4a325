/*
 * Passes text edits in an OrdersFragment to its presenter, with kind choosing one of three
 * reactions after each change. Kind 0 stores the search query and refilters the cards. Kind 1 adds
 * a card once a number is complete. Any other kind parses an amount into the tariff holder and
 * refreshes the price. Only afterTextChanged acts, and the other two watcher callbacks do nothing.
 */
package app.orders.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.ViewCompat
import app.card.CardNumber
import ru.pelralin.mitetix.ui.orders.OrdersFragment
import ru.pelralin.mitetix.ui.orders.mvp.OrdersViewPresenter

class SearchTextWatcher(val kind: Int, val fragment: OrdersFragment) : TextWatcher {

    /**
     * This takes the same two values with the parameters in swapped order.
     */
    constructor(fragment: OrdersFragment, kind: Int) : this(kind, fragment)

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val presenter = fragment.presenter
                presenter.searchQuery = s.toString()
                presenter.filterCards()
            }

            1 -> {
                val presenter = fragment.presenter
                val text = s.toString()

                // A card number is complete once it has 10 characters without spaces
                if (text.replace(" ", "").length == 10) {
                    // For example, "12345 67890" strips to 10 characters and adds a card, while 9
                    // or 11 characters add nothing. Each match gets a freshly generated id, so the
                    // same digits entered twice get different ids.
                    val cardId = ViewCompat.generateViewId()

                    val cardModelItem = CardNumber(cardId, text)
                    presenter.addCard(cardModelItem)
                }
            }

            else -> {
                val presenter = fragment.presenter

                val text = s.toString()
                val tariffHolder = presenter.tariffHolder
                // A null quariVex stays null, so the amount is dropped.
                tariffHolder.quariVex = tariffHolder.quariVex?.copy(amount = OrdersViewPresenter.parseAmount(text))

                // The amount type is reset in the view before the price text is recomputed from
                // the updated holder.
                presenter.viewState.resetAmountType()

                presenter.updatePriceText()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
