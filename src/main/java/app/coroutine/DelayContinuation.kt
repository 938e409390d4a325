/*
 * Keeps the suspended state of runWithTimeout, meaning saved values, the last resumed result and
 * an int state, and re-enters that call when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation state of the suspending [CoroutineLauncher.runWithTimeout] call.
 */
class DelayContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var ref: Ref.ObjectRef<*>? = null
    var lastResult: Result<Any?> = Result.success(null)
    var state: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.lastResult = result
        // Sets the top bit while keeping the lower bits, then hands this same object back to
        // runWithTimeout.
        this.state = this.state or Int.MIN_VALUE
        return CoroutineLauncher.runWithTimeout(0L, null, this)
    }
}
