/*
 * TicketViewHolder for a purchased-ticket row. It also keeps the typed binding in
 * purchasedBinding, so the row's views can be reached without casting.
 */
package app.ticket.view;

import ru.pelralin.mitetix.databinding.RecyclerItemPurchasedTicketBinding;

public final class PurchasedTicketViewHolder extends TicketViewHolder {

    public final RecyclerItemPurchasedTicketBinding purchasedBinding;

    public PurchasedTicketViewHolder(RecyclerItemPurchasedTicketBinding sourceBinding) {
        super(sourceBinding);
        this.purchasedBinding = sourceBinding;
    }
}
