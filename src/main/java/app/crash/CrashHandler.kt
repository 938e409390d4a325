/*
 * Handles uncaught exceptions. When crash reporting is enabled and a log buffer exists, it records
 * the crash level in the state manager and builds a crash description from the current state,
 * entries, every thread's stack and the tags. It then hands the description to the IO executor for
 * writing and blocks the crashing thread until the write finishes or a timeout passes.
 */
package app.crash

import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import app.state.EntryStore
import app.state.LogLevel
import app.state.StateManager
import app.storage.StorageChecker
import tracer.TracerExecutors
import app.tracer2.TracerConfig

/**
 * Обработчик краша: сохраняет описание краша и ждёт окончания записи
 */
class CrashHandler  : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(
        thread: Thread,
        exception: Throwable
    ) {
        if(CrashUploader.disabled || TracerConfig.disabled) return
        val composite = CrashUploader.logBuffer ?: return
        if(CrashUploader.disabled || TracerConfig.disabled) return

        (composite.stateManager as StateManager).update(LogLevel.CRASH)
        // This return comes after the state update, so the crash level is recorded even when crash
        // reports are skipped.
        if(StorageChecker.shouldSkip(Permission.crashReports)){
            return
        }

        val crashDescription = (composite.descriptionFactory as CrashDescriptionFactory).create(
            CrashType.CRASH,
            exception,
            (composite.stateManager as StateManager).currentState(),
            (composite.keyUri as EntryStore).entries(),
            Thread.getAllStackTraces(),
            (composite.tagStore as TagStore).tags.toList()
        )
        // A null description means nothing is queued and the handler returns without waiting.
        if (crashDescription != null){

            // The latch is given to the writer so that this thread can wait on it below.
            val doneLatch = CountDownLatch(1)

            TracerExecutors.runOnIo(
                LogWriteRunnable(
                    composite,
                    crashDescription,
                    doneLatch
                )
            )

            // На главном потоке ждём не дольше 5 секунд
            val waitMs = if (Looper.myLooper() == Looper.getMainLooper()){
                5000L
            }else{
                // Off the main thread the wait is 100000000 ms, about 27.8 hours, so in practice
                // it is unbounded.
                100000000L
            }

            val waiter = composite.waiter as BlockingWaiter
            // The thread waits first on the condition and then on the latch, each for up to
            // waitMs, so the total can reach twice waitMs (10 s on the main thread). Exceptions
            // from the condition wait are swallowed so that the latch wait still runs.
            try { waiter.condition?.block(waitMs) } catch (e: Exception) { }
            doneLatch.await(waitMs, TimeUnit.MILLISECONDS)
        }

    }

}
