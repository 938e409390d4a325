/*
 * Hands a ReadCardDialog to either the orders view or the payment view under the single tag
 * showReadCardDialog, delivered only to views attached at that time.
 */
package app.presenter.callbacks2;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.orders.dialogs.readCard.ReadCardDialog;
import ru.pelralin.mitetix.ui.orders.mvp.OrdersView;
import ru.pelralin.mitetix.ui.payment.mvp.PaymentView;

public final class ReadCardDialogCommand extends ViewCommand<MvpView> {
    public final int commandId;
    public final ReadCardDialog dialog;

    public ReadCardDialogCommand(ReadCardDialog dialog, int commandId) {
        super("showReadCardDialog", SkipStrategy.class);
        this.commandId = commandId;
        this.dialog = dialog;
    }

    @Override
    public void apply(MvpView view) {
        // Id 0 expects an OrdersView and any other id a PaymentView; a mismatched view makes the
        // cast throw.
        switch (commandId) {
            case 0 -> ((OrdersView)view).showReadCardDialog(dialog);
            default -> ((PaymentView)view).showReadCardDialog(dialog);
        }
    }

}
