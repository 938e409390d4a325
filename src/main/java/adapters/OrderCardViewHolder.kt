/*
 * Caches the views of one order row. Card type, ticket, amount input and tariff image are found in
 * the row. Price input, minus and plus buttons, sum range text and price choices are found inside
 * the amount container.
 */
package adapters

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import com.google.android.material.imageview.ShapeableImageView

import ru.pelralin.mitetix.individual.R

class OrderCardViewHolder(
    view: View
) : BaseViewHolder(view) {

    val cardTypeText: TextView
    val ticketText: TextView
    val amountInput: EditText
    val tariffImage: ShapeableImageView

    val amountContainer: LinearLayout

    val priceInput: EditText
    val minusButton: ImageButton
    val plusButton: ImageButton
    val sumRangeText: TextView
    val priceRadioGroup: RadioGroup
    /**
     * Both watchers start as null and are never set here, so the code that binds the row is the
     * only place they get assigned or read.
     */
    var callbacks: TextChangeWatcher? = null
    var amountWatcher: AmountTextWatcher? = null

    init {
        cardTypeText = itemView.findViewById(R.id.tvCardTypeValue)
        ticketText = itemView.findViewById(R.id.tvTicketValue)
        amountInput = itemView.findViewById(R.id.etAmountValue)
        tariffImage = itemView.findViewById(R.id.ivTariffImage)
        amountContainer = itemView.findViewById(R.id.inputAmountContainer)

        // Searched within the amount container, not the whole row, so these ids resolve to the
        // views nested there.
        priceInput = amountContainer.findViewById(R.id.etPrice)
        minusButton = amountContainer.findViewById(R.id.btnMinusPrice)
        plusButton = amountContainer.findViewById(R.id.btnPlusPrice)
        sumRangeText = amountContainer.findViewById(R.id.tvSumRange)
        priceRadioGroup = amountContainer.findViewById(R.id.radioGroupPrice)
    }
}
