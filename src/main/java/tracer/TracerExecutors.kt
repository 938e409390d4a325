/*
 * Creates the two executors on first use. Background tasks run one at a time on a single thread;
 * IO tasks run on a cached pool.
 */
package tracer

internal object TracerExecutors {
    private val ioExecutor = lazy(ExecutorFactory.CACHED_POOL)
    private val backgroundExecutor = lazy(ExecutorFactory.SINGLE_THREAD)

    fun runInBackground(command: Runnable) = backgroundExecutor.value.execute(command)
    fun runOnIo(command: Runnable) = ioExecutor.value.execute(command)
}
