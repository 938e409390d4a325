/*
 * Delivers styled text to one of five view types, with commandId picking the tag through tagFor
 * and the target in apply. Id 0 goes to the orders view, 1 to the record-ticket view, 2 and 3 to
 * the main view, 4 to the payment-completed view and anything else to the terminal-list view. All
 * ids use SkipStrategy, so nothing is replayed to views that attach later.
 */
package app.presenter.callbacks2;

import android.text.SpannableString;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.main.dialogs.record.mvp.RecordTicketView;
import ru.pelralin.mitetix.ui.main.mvp.MainView;
import ru.pelralin.mitetix.ui.orders.mvp.OrdersView;
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedView;
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView;

public final class SpannableTextCommand extends ViewCommand<MvpView> {
    public final int commandId;
    public final SpannableString text;

    public SpannableTextCommand(SpannableString text, int commandId) {
        super(tagFor(commandId), SkipStrategy.class);
        this.commandId = commandId;
        this.text = text;
    }

    // Command tag for each commandId; unknown ids fall back to the id 0 tag
    private static String tagFor(int commandId) {
        return switch (commandId) {
            case 1 -> "setYouCanContactSupportSpannable";
            case 2 -> "setStatusPurchasedTickets";
            case 3 -> "setStatusRecordedTickets";
            case 4 -> "setWriteDownPurchasedTicket";
            case 5 -> "setAttentionTerminalsTransportSpannable";
            default -> "setCardListCountTitle";
        };
    }

    @Override
    public void apply(MvpView view) {
        // Example: commandId 3 is tagged setStatusRecordedTickets and calls
        // MainView.showTitle(text), while id 7 falls to the default in both switches, giving the
        // tag setCardListCountTitle and TerminalListView.setTransportHint.
        switch (commandId) {
            case 0 -> ((OrdersView)view).showAgreementText(text);
            case 1 -> ((RecordTicketView)view).showHintText(text);
            case 2 -> ((MainView)view).showSubtitle(text);
            case 3 -> ((MainView)view).showTitle(text);
            case 4 -> ((PaymentCompletedView)view).showSpannableText(text);
            default -> ((TerminalListView)view).setTransportHint(text);
        }
    }

}
