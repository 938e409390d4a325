/*
 * Holds the binding for one purchased-ticket list item, together with its context and two colors
 * resolved from that context.
 */
package app.ui.tickets;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelralin.mitetix.databinding.RecyclerItemPurchasedTicketSelectBinding;
import ru.pelralin.mitetix.individual.R;

public final class PurchasedTicketViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerItemPurchasedTicketSelectBinding binding;
    public final Context context;
    public final int greyColor;
    public final int pearlColor;

    public PurchasedTicketViewHolder(RecyclerItemPurchasedTicketSelectBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The grey and pearl colors are resolved once at construction from the item view's context
        // and kept on the holder for reuse.
        Context context = binding.getRoot().getContext();
        this.context = context;
        this.greyColor = ContextCompat.getColor(context, R.color.grey);
        this.pearlColor = ContextCompat.getColor(this.context, R.color.pearl);
    }
}
