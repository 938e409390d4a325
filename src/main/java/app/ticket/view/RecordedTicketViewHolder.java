/*
 * View holder for a recorded-ticket row that keeps its typed binding and two lazily resolved card
 * background colors.
 */
package app.ticket.view;

import ru.pelralin.mitetix.databinding.RecyclerItemRecordedTicketBinding;

import adapters.BaseViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecordedTicketViewHolder extends BaseViewHolder {

    public final RecyclerItemRecordedTicketBinding binding;
    public final Lazy activeColor;
    public final Lazy inactiveColor;

    public RecordedTicketViewHolder(RecyclerItemRecordedTicketBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Each color is resolved on first access from the binding root's context, then cached for
        // the holder's lifetime; 0 selects the active color and 1 the inactive one.
        this.activeColor = LazyKt.lazy(new ColorProvider(this, 0));
        this.inactiveColor = LazyKt.lazy(new ColorProvider(this, 1));
    }
}
