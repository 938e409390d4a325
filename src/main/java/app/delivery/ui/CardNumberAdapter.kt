/*
 * Shows card-number suggestions in a dropdown list, with each row giving a card number and, when
 * known, the matching card's name and price. The list shown is `filteredRecords`, which starts
 * empty and is replaced by the type-0 `SearchFilter` from `getFilter` once a server search
 * returns. Each row looks up its card in `cards` by the record's last tariff id, and hides the
 * description when there is no match.
 */
package app.delivery.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import ru.pelralin.mitetix.core.schemas.models.TicketPageRecord
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData

class CardNumberAdapter(val context: Context, val cards: List<QuariVexData>?) : BaseAdapter(), Filterable {
    /**
     * Replaced as a whole list by `SearchFilter.publishResults`, never edited in place, so
     * `getCount` and `getView` always read one consistent snapshot.
     */
    var filteredRecords: List<TicketPageRecord> = ArrayList()

    override fun getCount(): Int = filteredRecords.size

    override fun getItem(position: Int): Any = filteredRecords[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = filteredRecords[position]
        
        // Reuses the recycled row when one is passed, otherwise inflates it without attaching,
        // since the dropdown attaches the returned view itself.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.simple_dropdown_item, parent, false)
        
        view.findViewById<TextView>(R.id.cardNumber)?.text = item.cardnumber
        
        val descriptionView = view.findViewById<TextView>(R.id.description)
        // A null `cards` list or no card with a matching id sends the row to the else branch,
        // which hides the description.
        val card = cards?.find { it.id == item.lastrecordedtariffid }
        
        if (card != null) {
            val description = StringBuilder()
            description.append(card.name)
            
            // With a price range the record's own last price is preferred, falling back to the
            // card's minimum; with min 30 and max 50 and a last price of 40 the row reads "name •
            // 40" followed by the currency sign resource.
            val price = if (card.priceMin != card.priceMax) {
                 item.lastrecordedtariffprice ?: card.priceMin ?: "10"
            } else {
                card.priceMin
            }
            
            description.append(" ").append(context.getString(R.string.sign_bullet)).append(" ")
                .append(price).append(context.getString(R.string.sign_rubble))
            
            descriptionView?.text = description
            // Visibility is set in both branches because a recycled row may come from a record
            // whose description was hidden.
            descriptionView?.visibility = View.VISIBLE
        } else {
            descriptionView?.visibility = View.GONE
        }
        
        val divider = view.findViewById<View>(R.id.divider)
        // Only the last row loses its divider; with 3 records, positions 0 and 1 show it and
        // position 2 hides it.
        divider?.visibility = if (position == filteredRecords.size - 1) View.GONE else View.VISIBLE
        
        return view
    }

    /**
     * A fresh filter of type 0, the card-number search branch, is built on each call.
     */
    override fun getFilter(): Filter = SearchFilter(this, 0)
}
