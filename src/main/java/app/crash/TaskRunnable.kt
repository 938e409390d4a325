/*
 * Dispatches one of many small tasks chosen by kind, casting target and argument to the types that
 * kind expects. Most kinds forward both objects to a static helper. Others register component
 * providers under a lock, set thread priority and StrictMode policy before a task, bridge a call's
 * result or exception into a completion source or future, enqueue WorkManager work, or load a URL
 * or script into a web view. No state is kept between runs besides the three constructor values.
 */
package app.crash

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.StrictMode
import android.view.View

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.sofit.onlinechatsdk.ChatView

import futures.FutureResult
import lists.Lists
import providers.ComponentProvider

import ru.pelralin.mitetix.databinding.FragmentSupportServiceBinding

class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : Runnable {

    /**
     * Under the lock on the set, providers are queued in a while b is null; once b exists, each is
     * resolved at once with get() and added to b, so the check and the add act as one step for
     * other code locking the same object.
     */
    private fun addProvider() {
        val lazySet = target as com.google.firebase.components.p_2
        val provider = argument as ComponentProvider
        synchronized(lazySet) {
            if (lazySet.b == null) {
                lazySet.a.add(provider)
            } else {
                lazySet.b.add(provider.get())
            }
        }
    }

    override fun run() {
        // Kinds 0 to 23 have their own branches; any other value finishes the
        // JobInfoSchedulerService job without requesting a reschedule.
        when (kind) {
            0 -> {
                // Same report write as LogWriteRunnable kind 0, but with no latch to release.
                CrashFiles.write(Lists.of(argument as ReportEvent))
            }
            1 -> {
                ViewTransition.a(target as ViewTransition, argument as Array<View>)
            }
            2 -> {
                ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback, argument as Typeface)
            }
            3 -> {
                DispatchQueue.a(target as DispatchQueue, argument as Runnable)
            }
            4 -> {
                ProfileInstallerInitializer.a(target as ProfileInstallerInitializer, argument as Context)
            }
            5 -> {
                `MultiInstanceInvalidationClient$callback$1`
                    .b(target as MultiInstanceInvalidationClient, argument as Array<String>)
            }
            6 -> {
                TransactionExecutor.a(target as Runnable, argument as TransactionExecutor)
            }
            7 -> {
                WorkerWrapper.a(target as WorkerWrapper, argument as FutureResult)
            }
            8 -> {
                TimeLimiter.a(target as TimeLimiter, argument as StartStopToken)
            }
            9 -> {
                ConstraintTracker.a(target as List<*>, argument as ConstraintTracker<*>)
            }
            10 -> {
                WorkForegroundRunnable.a(target as WorkForegroundRunnable, argument as SettableFuture<*>)
            }
            11 -> {
                val context = target as Context
                val work = argument as OneTimeWorkRequest
                WorkManager.getInstance(context).enqueue(work)
            }
            12 -> {
                val deferred = target as com.google.firebase.components.q_2
                val provider = argument as ComponentProvider
                // provide may succeed once: b must still hold the sentinel q_2.d, and any other
                // value throws IllegalStateException.
                if (deferred.b !== com.google.firebase.components.q_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending a is taken and cleared and b is set in one locked step, so other
                // code locking deferred never sees a half-updated pair.
                val handler = synchronized(deferred) {
                    val pending = deferred.a
                    deferred.a = null
                    deferred.b = provider
                    pending
                }
                // Fails when no pending handler was registered
                handler.javaClass
            }
            13 -> {
                addProvider()
            }
            14 -> {
                val factory = target as com.google.firebase.concurrent.a_2
                val task = argument as Runnable
                // Priority and, when present, the StrictMode thread policy are applied to the
                // current thread before the task runs; a null policy leaves the thread's policy as
                // it was.
                android.os.Process.setThreadPriority(factory.c)
                val policy = factory.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                task.run()
            }
            15 -> {
                val callable = target as java.util.concurrent.Callable<*>
                val future = argument as com.google.firebase.concurrent.g
                // The callable's value completes the future through a, and any Exception goes to b
                // instead; Errors are not caught and propagate from run.
                try {
                    future.a(callable.call())
                } catch (e: Exception) {
                    future.b(e)
                }
            }
            16 -> {
                (target as com.google.firebase.messaging.p_2).a(argument as Intent)
            }
            17 -> {
                val firebaseMessaging = target as FirebaseMessaging
                val source = argument as TaskCompletionSource<Any?>
                // Kinds 17 and 18 bridge the same way: success sets the source's result, and an
                // Exception becomes its failure.
                try {
                    source.setResult(firebaseMessaging.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            18 -> {
                val tokenSource = target as com.google.firebase.messaging.u_2
                val source = argument as TaskCompletionSource<Any?>
                try {
                    source.setResult(tokenSource.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            19 -> {
                FragmentStrictMode.b(target as FragmentStrictMode.Policy, argument as Violation)
            }
            20 -> {
                FragmentStrictMode.a(target as String, argument as Violation)
            }
            21 -> {
                ConstraintTrackingWorker.c(target as ConstraintTrackingWorker, argument as FutureResult)
            }
            22 -> {
                (target as FragmentSupportServiceBinding).webView.loadUrl(argument as String)
            }
            23 -> {
                val chatView = target as ChatView
                val script = argument as String
                // The javascript: prefix makes the web view evaluate the script in its current
                // page instead of navigating to a new address.
                chatView.loadUrl("javascript:" + script)
            }
            else -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
        }
    }
}
