/*
 * Routes a click to the adapter's add-card or delete-card callback with the bound card item,
 * chosen by the action code given at construction.
 */
package adapters;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final OrderCardsAdapter adapter;
    public final OrderCardItem item;

    public ItemClickListener(OrderCardsAdapter adapter, OrderCardItem item, int action) {
        this.adapter = adapter;
        this.item = item;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Only code 0 adds, and any other code deletes.
        switch (action) {
            case 0: {
                this.adapter.getOnAddCardClick().invoke(this.item);
                break;
            }

            default: {
                this.adapter.getOnDeleteCardClick().invoke(this.item);
                break;
            }
        }
    }
}
