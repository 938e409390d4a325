/*
 * Suspends a producer until its channel closes, then runs block. If the wait ends with an
 * exception, such as cancellation, block still runs before the exception is rethrown. It must be
 * called from the producer's own Job, otherwise it fails immediately.
 */
package flow.channels

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("TooGenericExceptionCaught")
public suspend fun <E> ProducerScope<E>.awaitClose2(block: () -> Unit) {
    if (coroutineContext[Job] !== this) {
        error("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } catch (e: Throwable) {
        block.invoke()
        throw e
    }
    block.invoke()
}
