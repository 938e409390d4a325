/*
 * Passes an OrdersTab to the orders view as a skip-strategy command, with commandId choosing both
 * the tag and the view method.
 */
package app.presenter.callbacks2;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import app.orders.ui.OrdersTab;

import ru.pelralin.mitetix.ui.orders.mvp.OrdersView;

public final class OrderTypeCommand extends ViewCommand<OrdersView> {
    public final int commandId;
    public final OrdersTab orderType;

    public OrderTypeCommand(OrdersTab orderType, int commandId) {
        super(commandId == 1 ? "setChecked" : "checkGroupOrderType", SkipStrategy.class);
        this.commandId = commandId;
        this.orderType = orderType;
    }

    @Override
    public void apply(OrdersView view) {
        // Only id 0 opens the payment dialog; every other id, including 1, shows the message
        // dialog.
        switch (commandId) {
            case 0 -> view.showPaymentDialog(orderType);
            default -> view.showMessageDialog(orderType);
        }
    }

}
