/*
 * Suspension state for the emit method of ForwardingCollector: it keeps the saved value, scope,
 * pending result and state label between suspensions, and on resumption calls emit again with
 * itself so that method can continue from the recorded state.
 */
package flow;

import continuations.ContinuationImpl;
import coroutine.Job;
import coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl
{
    public ForwardingCollector outerFlow;

    public Object savedValue;

    public Job scope;

    public Object result;

    public int label;

    public final ForwardingCollector flow;

    public FlowCollectContinuation(
            ForwardingCollector flow,
            Continuation completion
    )
    {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Setting the sign bit flags this continuation as resumed while keeping the low bits that
        // hold the state number.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(
                null,
                this
        );
    }
}
