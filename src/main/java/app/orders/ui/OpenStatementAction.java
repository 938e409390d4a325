package app.orders.ui;

import app.core.LabelProvider;
import functions.Callback;

import ru.pelralin.mitetix.ui.orders.OrdersFragment;

import base.Unit;

public final class OpenStatementAction implements Callback {
    // 0 opens the statement page, any other kind is handed to the presenter
    public final int kind;
    public final OrdersFragment fragment;

    public OpenStatementAction(OrdersFragment orderFragment, int id) {
        kind = id;
        fragment = orderFragment;
    }

    /**
     * Always returns Unit.INSTANCE, whichever branch ran.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                fragment.getPresenter().getViewState().openUri("https://app.example/statement");
                break;
            default:
                // Every kind other than 0, including negatives, selects the same LabelProvider(1).
                fragment.getPresenter().select(new LabelProvider(1));
        }

        return Unit.INSTANCE;
    }
}
