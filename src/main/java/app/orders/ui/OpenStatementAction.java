/*
 * A no-argument callback for a Kotlin function slot: invoked with kind 0, it asks the fragment's
 * presenter view state to open a fixed statement address, and any other kind does nothing.
 */
package app.orders.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.pelralin.mitetix.ui.orders.OrdersFragment;

public final class OpenStatementAction implements Function0<Object> {
    // 0 opens the statement page
    public final int kind;
    public final OrdersFragment fragment;

    public OpenStatementAction(OrdersFragment orderFragment, int id) {
        kind = id;
        fragment = orderFragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                fragment.getPresenter().getViewState().openUri("https://app.example/statement");
                break;
            default:
                // Only kind 0 is constructed; the presenter has no other statement action.
                break;
        }

        // Unit.INSTANCE is returned on every path because Function0 must yield a value, even for a
        // side-effect-only call.
        return Unit.INSTANCE;
    }
}
