/*
 * Creates the tracer's executors. Mode 0 gives a single-thread executor that uses
 * BackgroundThreadFactory. Any other mode gives a cached pool whose thread numbers start at 0. A
 * missing TracerConfig is reported first, but the executor is still returned.
 */
package tracer

import diagnostics.MissingConfigReporter
import tracer2.TracerConfig
import tracer2.TracerKeys
import tracer2.TracerRegistry
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

internal class ExecutorFactory(kind: Int): Function0<ExecutorService> {
    private val mode: Int
    init {
        mode = kind
    }

    override fun invoke(): ExecutorService {
        // The report fires when the key is absent or its value is not a TracerConfig.
        if (TracerRegistry.configs()[TracerKeys.CONFIG_KEY] as? TracerConfig == null) {
            MissingConfigReporter(4).report()
        }
        return when (mode) {
            0 -> Executors.newSingleThreadExecutor(BackgroundThreadFactory())
            else -> Executors.newCachedThreadPool(TracerThreadFactory(AtomicInteger(0)))
        }
    }

    companion object {
        /**
         * These are shared factory instances that TracerExecutors hands to lazy.
         */
        val SINGLE_THREAD = ExecutorFactory(0)
        val CACHED_POOL = ExecutorFactory(1)
    }
}
