/*
 * On each edit of a card's text field, this clears the card's price radio group and reports the
 * item and the new text to the adapter's card-removed callback.
 */
package adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RadioGroup;

import kotlin.Pair;

public final class TextChangeWatcher implements TextWatcher {

    public final OrderCardViewHolder holder;
    public final OrderCardsAdapter adapter;
    public final OrderCardItem item;
    public final RadioCheckedListener changeListener;

    public TextChangeWatcher(OrderCardsAdapter adapter, OrderCardItem item, OrderCardViewHolder holder, RadioCheckedListener changeListener) {
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
        this.changeListener = changeListener;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        OrderCardViewHolder holder = this.holder;
        // Detaching the radio listener first stops clearCheck from sending a card-updated
        // callback, and the same listener is attached again right after.
        holder.getPriceRadioGroup().setOnCheckedChangeListener(null);
        RadioGroup group = holder.getPriceRadioGroup();
        group.clearCheck();
        group.setOnCheckedChangeListener(changeListener);
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        String text = String.valueOf(editable);
        Pair pair = new Pair(this.item, text);
        this.adapter.getOnCardRemoved().invoke(pair);
    }
}
