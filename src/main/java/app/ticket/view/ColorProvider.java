/*
 * Supplies a card background color for a RecordedTicketViewHolder, through a lazy value. Kind 0
 * resolves the active color and any other kind the inactive one, using the context of the holder's
 * binding root.
 */
package app.ticket.view;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

public final class ColorProvider implements Function0 {

    public final RecordedTicketViewHolder holder;
    public final int kind;
    public ColorProvider(RecordedTicketViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 falls to the inactive color, so the 1 passed by the holder is not
        // checked as such.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(ContextCompat.getColor(this.holder.binding.getRoot().getContext(), ru.pelralin.mitetix.individual.R.color.card_active_background));
            default:
                return Integer.valueOf(ContextCompat.getColor(this.holder.binding.getRoot().getContext(), ru.pelralin.mitetix.individual.R.color.card_inactive_background));
        }
    }
}
