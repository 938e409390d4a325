/*
 * Shared no-op continuation: its context is the empty coroutine context and resumeWith discards
 * every result, failures included, so nothing observes the completion.
 */
package flow;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements
    Continuation
{
    public static final EmptyContinuation INSTANCE
            = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext()
    {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result)
    {
        // do nothing
    }
}
