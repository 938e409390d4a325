/*
 * Saves the resume result and step label for a suspended PushListPagingSource.load call, and calls
 * load again with itself when resumed, passing null in place of load's first argument.
 */
package app.loader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of PushListPagingSource.load: keeps the result and label and resumes load.
 */
public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PushListPagingSource loader;
    public PushListPagingSource parent;

    public LoadContinuation(PushListPagingSource loader, Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit and keeps the lower bits that hold the step.
        label |= Integer.MIN_VALUE;
        return loader.load(null, this);
    }
}
