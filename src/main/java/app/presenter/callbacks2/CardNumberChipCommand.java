/*
 * Sends a CardNumber chip to the orders view, with commandId choosing the tag, the Moxy strategy
 * and the view method.
 */
package app.presenter.callbacks2;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.card.CardNumber;

import ru.pelralin.mitetix.ui.orders.mvp.OrdersView;

public final class CardNumberChipCommand extends ViewCommand<OrdersView> {
    public final int commandId;
    public final CardNumber chip;

    // commandId 1 removes a chip, any other value adds one
    public CardNumberChipCommand(CardNumber chip, int commandId) {
        // Id 1 gets SkipStrategy and is dropped when no view is attached; every other id gets
        // AddToEndSingleStrategy and is kept in view state to be replayed when a view attaches.
        super(commandId == 1 ? "deleteCardNumberChip" : "addNewCardNumberChip",
                commandId == 1 ? SkipStrategy.class : AddToEndSingleStrategy.class);
        this.commandId = commandId;
        this.chip = chip;
    }

    @Override
    public void apply(OrdersView view) {
        switch (commandId) {
            case 0 -> view.showOrderItems(chip);
            default -> view.showOrderList(chip);
        }
    }

}
