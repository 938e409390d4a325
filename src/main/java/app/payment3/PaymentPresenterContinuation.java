/*
 * Holds the resume result, the step label and saved references for a suspended
 * PaymentViewPresenter.scheduleCardNumberUpdate, and when resumed calls that static method again
 * with the owning presenter and itself.
 */
package app.payment3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter;

/**
 * Continuation of PaymentViewPresenter.scheduleCardNumberUpdate: keeps the result and label and resumes it.
 */
public final class PaymentPresenterContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final PaymentViewPresenter owner;
    public PaymentViewPresenter presenterRef;

    public PaymentPresenterContinuation(PaymentViewPresenter presenter, ContinuationImpl p1) {
        super(p1);
        owner = presenter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit and keeps the step bits of the label.
        label |= Integer.MIN_VALUE;
        return PaymentViewPresenter.scheduleCardNumberUpdate(owner, null, this);
    }
}
