/*
 * Resumption record for a suspendable call on a ViewActionCallback: invokeSuspend stores the
 * resumed value and reruns target.execute with this object, which carries result, iterator and
 * label between runs.
 */
package app.coroutines;

import actions.ViewActionCallback;

import java.util.Iterator;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final ViewActionCallback target;
    public Object result;
    public Iterator iterator;
    public int label;

    public SuspendContinuation(ViewActionCallback target, ContinuationImpl completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label so execute can tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        Object o = this.target.execute(this);
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) return o;
        return new Result(o);
    }
}
