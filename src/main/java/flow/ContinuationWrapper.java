/*
 * Continuation that reports a fixed coroutine context while forwarding every resume to a delegate
 * continuation. It also serves as a debugging stack frame, exposing the delegate as its caller
 * frame when the delegate is itself a stack frame.
 */
package flow;

import continuations.CoroutineStackFrame;
import coroutines.Continuation;
import coroutines.CoroutineContext;

public final class ContinuationWrapper implements
	Continuation,
	CoroutineStackFrame
{
	public final Continuation delegate;

	public final CoroutineContext context;

	public ContinuationWrapper(
		CoroutineContext context,
		Continuation delegate)
	{
		this.delegate = delegate;
		this.context = context;
	}

	@Override
	public final CoroutineStackFrame getCallerFrame()
	{
		final Continuation parent = this.delegate;

		if(parent instanceof CoroutineStackFrame)
		{
			return (CoroutineStackFrame) parent;
		}
		else
		{
			// A null caller frame ends the frame chain when the delegate keeps no frame.
			return null;
		}
	}

	@Override
	public final CoroutineContext getContext()
	{
		return this.context;
	}

	@Override
	public final void resumeWith(Object result)
	{
		this.delegate.resumeWith(result);
	}
}
