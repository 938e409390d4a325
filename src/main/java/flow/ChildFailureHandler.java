/*
 * Resume continuation that changes only how a failing child is handled: childCancelled checks the
 * throwable's type and either reports it as handled or cancels this coroutine through cancelImpl,
 * passing that result back.
 */
package flow;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.ChildCancelledException;
import coroutine.ResumeContinuation;

public final class ChildFailureHandler
    extends ResumeContinuation
{
    // A ChildCancelledException from a child does not cancel this coroutine
    @Override
    public final boolean childCancelled(Throwable ex)
    {
        if(ex instanceof ChildCancelledException)
        {
            // True tells the caller that this failure is already dealt with.
            return true;
        }
        else
        {
            return cancelImpl(ex);
        }
    }

    public ChildFailureHandler(
        CoroutineContext context,
        Continuation continuation)
    {
        super(context, continuation);
    }
}
