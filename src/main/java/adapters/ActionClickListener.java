/*
 * Forwards a click on a card view to one of two adapter callbacks and passes the card's number,
 * with the action code fixed at construction choosing which callback runs.
 */
package adapters;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final OrderCardsAdapter adapter;
    public final OrderCardsDeleteOrAddCard card;

    public ActionClickListener(OrderCardsAdapter adapter, OrderCardsDeleteOrAddCard card, int action) {
        this.adapter = adapter;
        this.card = card;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
      // Only action 0 goes to the option callback, and every other value, not just 1, goes to the
      // count-changed callback.
      switch(action) {
        case 0:
            adapter.getOnOptionSelected().invoke(card.getCardNumber());
            break;

        default:
            adapter.getOnCountChanged().invoke(card.getCardNumber());
            break;
      }
    }
}
