/*
 * Adapts a delegate continuation to AbstractContinuation, passing the handler and true to the
 * superclass. Results reach the delegate after CoroutineLauncher.toResult converts them.
 */
package coroutine;

import app.coroutine.AbstractContinuation;
import app.coroutine.CoroutineLauncher;

import c7.Continuation2;
import c7.PagingLoadStateHandler;

import e7.ContinuationFrame;

import n2.Coroutines;

public class ResumeContinuation extends AbstractContinuation implements ContinuationFrame {

    public final Continuation2 delegate;

    public ResumeContinuation(PagingLoadStateHandler handler, Continuation2 delegate) {
        super(handler, true);
        this.delegate = delegate;
    }

    @Override
    public final ContinuationFrame getCallerFrame() {
        // Exposes the delegate as caller frame only when it is itself a ContinuationFrame;
        // otherwise null ends the frame chain.
        return delegate instanceof ContinuationFrame ? (ContinuationFrame) delegate : null;
    }

    @Override
    public void resumeWithException(Object exception) {
        // Failures go through Coroutines.intercepted and ResumeDispatch, whereas resume below
        // hands values straight to delegate.resumeWith.
        ResumeDispatch.resumeThrowable(Coroutines.intercepted(this.delegate), CoroutineLauncher.toResult(exception));
    }

    @Override
    public void resume(Object data) {
        this.delegate.resumeWith(CoroutineLauncher.toResult(data));
    }

    @Override
    public final boolean isFromCaller() {
        return true;
    }

}
