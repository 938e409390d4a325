/*
 * Runs one of three small coroutine bodies chosen by mode. Modes 0 and 1 reach the presenter's
 * PaymentView state to clear card number focus or to show scan loading. Mode 2 tests its argument
 * against h1_2.START. invoke builds a fresh instance through create and starts it at once with
 * Unit, so the receiver's captured field is only read to seed the copy.
 */
package app.payment3;

import app.coroutine.m0_2;

import app.flow.h1_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.pelralin.mitetix.ui.payment.mvp.PaymentView;
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter;

/**
 * Several suspend lambdas sharing one class; mode selects the body.
 * Modes 0 and 1 act on the payment view, mode 2 checks the captured value against START.
 */
public final class PaymentPresenterCoroutine extends SuspendLambda implements Function2 {
    public final int mode;
    /**
     * Holds the presenter in modes 0 and 1 and the h1_2 argument in mode 2.
     */
    public Object captured;

    /**
     * Always sets mode 2; captured stays null until create fills it.
     */
    public PaymentPresenterCoroutine(int arity, Continuation p1) {
        super(arity, p1);
        this.mode = 2;
    }

    public PaymentPresenterCoroutine(PaymentViewPresenter presenter, Continuation p1, int mode) {
        super(2, p1);
        this.mode = mode;
        this.captured = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (mode) {
            case 0: return new PaymentPresenterCoroutine((PaymentViewPresenter) captured, completion, 0);
            case 1: return new PaymentPresenterCoroutine((PaymentViewPresenter) captured, completion, 1);
            default:
                PaymentPresenterCoroutine c = new PaymentPresenterCoroutine(2, completion);
                c.captured = value;
                return c;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                return ((PaymentPresenterCoroutine) create((m0_2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PaymentPresenterCoroutine) create((m0_2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PaymentPresenterCoroutine) create((h1_2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (mode) {
            case 0:
                ResultKt.throwOnFailure($result);
                ((PaymentView) ((PaymentViewPresenter) captured).getViewState()).clearFocusCardNumberInput();
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure($result);
                ((PaymentView) ((PaymentViewPresenter) captured).getViewState()).showScanLoading();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure($result);
                // Compares references and returns the result boxed: true for any value other than
                // START, including null.
                return (h1_2) captured != h1_2.START;
        }
    }
}
