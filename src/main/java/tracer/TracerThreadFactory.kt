/*
 * Names each new thread tracer-io-N, where N is taken from the shared counter and then
 * incremented.
 */
package tracer

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class TracerThreadFactory(private val threadIdCounter: AtomicInteger) : ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        return Thread(r, "tracer-io-${threadIdCounter.getAndIncrement()}")
    }
}
