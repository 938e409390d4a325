/*
 * Reports each edit of an amount field to the adapter's amount callback as a pair of the bound
 * card item and the entered integer.
 */
package adapters;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.Pair;

public final class AmountTextWatcher implements TextWatcher {
    public final OrderCardsAdapter adapter;
    public final OrderCardItem item;

    public AmountTextWatcher(OrderCardsAdapter adapter, OrderCardItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Function1 callback = this.adapter.getOnAmountChanged();
        // Empty or non-numeric text such as "12a", or a number beyond int range, parses to null,
        // and the callback then receives 0 in its place; "42" yields 42.
        Integer parsed = StringsKt.toIntOrNull(String.valueOf(editable));
        Integer amount = parsed != null ? parsed.intValue() : 0;
        Pair pair = new Pair(this.item, amount);
        callback.invoke(pair);
    }
}
