/*
 * TicketViewHolder built from any view binding, adding nothing of its own.
 */
package app.ticket.view;

import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder extends TicketViewHolder {

    public BindingViewHolder(ViewBinding sourceBinding) {
        super(sourceBinding);
    }
}
