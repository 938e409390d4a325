/*
 * Acts as one callback whose behaviour depends on kind. As an Rx Action it hides a loading or
 * empty-state indicator on a presenter's view, and as a success listener it forwards the result to
 * a Kotlin function held in target. The runtime type of target must match the path taken,
 * otherwise the callback fails with ClassCastException when it runs.
 */
package ui.callback;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.functions.Function1;

import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedView;
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedViewPresenter;
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListViewPresenter;

public final class TaskCallback implements Action, OnSuccessListener {

    public final int kind;
    public final Object target;

    public TaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Requires target to be a Function1, otherwise ClassCastException.
     */
    @Override
    public void onSuccess(Object result) {
        ((Function1) this.target).invoke(result);
    }

    @Override
    public void run() {
        // Kind 0 expects a PaymentCompletedViewPresenter, and every other kind is treated as a
        // TerminalListViewPresenter.
        switch (this.kind) {
            case 0:
                ((PaymentCompletedView) ((PaymentCompletedViewPresenter) this.target).getViewState()).showLoading(false);
                return;
            default:
                ((TerminalListViewPresenter) this.target).getViewState().setEmptyStateVisible(false);
                return;
        }
    }
}
