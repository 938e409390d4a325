package app.coroutine

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

/**
 * Suspends on a cancellable continuation that is never resumed, so it only ends through cancellation.
 */
public suspend fun yieldNow(): Nothing = suspendCoroutineUninterceptedOrReturn { cont ->
    // resume mode 1: cancellable
    val cancellable = CancellableContinuation(1, cont.intercepted())
    cancellable.initCancellability()
    // Returns Nothing, so this suspension never completes normally and ends only through
    // cancellation.
    cancellable.getResult()
}

/**
 * Suspends for [timeMillis] milliseconds using the [delay] of the current context.
 * Non-positive values return at once; [Long.MAX_VALUE] is never scheduled.
 *
 * @param timeMillis time in milliseconds.
 */
public suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0) return // don't delay
    return suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        // if timeMillis == Long.MAX_VALUE then just wait like yieldNow, don't schedule.
        if (timeMillis < Long.MAX_VALUE) {
            cont.context.delay.scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

/**
 * Suspends for [duration], rounded up to whole milliseconds; non-positive durations return at once.
 *
 * @param duration duration to wait. See [delay].
 */
public suspend fun delay(duration: Duration): Unit = delay(
    when (duration.isPositive()) {
        // Adding 999_999 ns rounds up to whole milliseconds: 1.2 ms becomes 2 ms, and 1 ns becomes
        // 1 ms rather than 0.
        true -> duration.plus(999_999L.nanoseconds).inWholeMilliseconds
        false -> 0L
    }
)

/**
 * Falls back to DefaultExecutor when the context has no interceptor or it is not a
 * DelayedExecutor.
 */
public val CoroutineContext.delay: DelayedExecutor get() = this[ContinuationInterceptor] as? DelayedExecutor ?: DefaultExecutor
