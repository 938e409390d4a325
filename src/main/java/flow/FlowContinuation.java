/*
 * Suspension state for the emit method of DelegatingCollector: it keeps the pending result and
 * state label, and on resumption calls emit again with itself.
 */
package flow;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class FlowContinuation extends ContinuationImpl
{
	public Object result;

	public int label;

	public final DelegatingCollector flowCollector;

	public FlowContinuation(
			DelegatingCollector flowCollector,
		    Continuation completion)
	{
		super(completion);
		this.flowCollector = flowCollector;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		// Setting the sign bit flags a resumption while the lower bits keep the state number.
		this.label |= Integer.MIN_VALUE;
		return this.flowCollector.emit(null, this);
	}
}
