/*
 * Sends each checked change of a price radio group to the adapter's card-updated callback as a
 * pair of the bound item and the checked view id.
 */
package adapters;

import android.widget.RadioGroup;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final OrderCardsAdapter adapter;
    public final OrderCardItem item;

    public RadioCheckedListener(OrderCardsAdapter adapter, OrderCardItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Function1 callback = this.adapter.getOnCardUpdated();
        // If the group is cleared while this listener is attached, the platform reports -1, and
        // that value is passed on unchanged.
        Integer checked = checkedId;
        Pair pair = new Pair(this.item, checked);
        callback.invoke(pair);
    }
}
