package app.ticket.view;

import ru.pelralin.mitetix.databinding.RecyclerItemRecordedTicketBinding;

import app.delegates.LazyDelegates;

import app.values.LazyValue;

import app.recycler.BaseViewHolder;

/**
 * View holder whose two background colors are only looked up when their providers are invoked.
 */
public final class RecordedTicketViewHolder extends BaseViewHolder {

    public final RecyclerItemRecordedTicketBinding binding;
    public final LazyValue activeColor;
    public final LazyValue inactiveColor;

    public RecordedTicketViewHolder(RecyclerItemRecordedTicketBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The providers receive this holder while it is still being built, but they read binding
        // only when invoked. It is assigned just above.
        this.activeColor = LazyDelegates.lazy(new ColorProvider(this, 0));
        this.inactiveColor = LazyDelegates.lazy(new ColorProvider(this, 1));
    }
}
