/*
 * Coroutine context that pairs a throwable with another context. Every context operation, fold,
 * get, minusKey and plus, goes straight to the delegate, so the stored exception is invisible to
 * lookups and combining and is reachable only through the exception field.
 */
package flow;

import coroutines.CoroutineContext;
import functions.Function2;

public final class ExceptionContext implements
    CoroutineContext
{
    public final CoroutineContext delegate;
    public final Throwable exception;

    public ExceptionContext(CoroutineContext delegate, Throwable exception)
    {
        this.exception = exception;
        this.delegate = delegate;
    }

    @Override
    public final Object fold(Object initial, Function2 operation)
    {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key)
    {
        return this.delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key)
    {
        return this.delegate.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context)
    {
        // The returned context is the delegate's combination, so it is no longer an
        // ExceptionContext and no longer carries the exception.
        return this.delegate.plus(context);
    }
}
