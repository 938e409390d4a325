/*
 * Packs many unrelated background jobs into one Runnable whose kind selects the branch and how the
 * three stored objects are cast. Kind 1 appends a timestamped log entry to a pair of rotating
 * files in the app cache, and kind 0 writes a report event and then releases a latch. Kinds 2 to 8
 * hand their objects to static helpers or to a call's callback, and every other kind schedules a
 * transport event on a named backend. A kind paired with objects of other types fails with
 * ClassCastException inside run.
 */
package app.crash

import android.content.Intent
import android.net.Uri

import androidx.room.QueryInterceptorDatabase
import androidx.work.WorkRequest
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture

import com.google.android.gms.tasks.TaskCompletionSource

import adapters.CallbackAdapter
import files.FileUtils
import futures.FutureResult
import lists.Lists
import process.ProcessUtils
import storage.DirectoryHelper
import transport.EventScheduler
import util.TracerLog

import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import retrofit2.q0_2

class LogWriteRunnable : Runnable {

    @JvmField val kind: Int
    @JvmField val target: Any
    @JvmField val argument: Any
    @JvmField val extra: Any

    constructor(
        target: Any,
        argument: Any,
        extra: Any,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.extra = extra
    }

    override fun run() {
        when (kind) {
            0 -> {
                val event = argument as ReportEvent
                val latch = extra as CountDownLatch
                CrashFiles.write(Lists.of(event))
                // The latch is counted down only after the write returns, so a waiting thread sees
                // the events written; if the write throws, the countdown is never reached.
                latch.countDown()
            }
            1 -> {
                val recorder = target as LogRecorder
                val entry = extra as LogEntry
                recorder.setStatus(LogStatus.STASHED)
                val maxFileSize = recorder.maxFileSize
                val context = recorder.context
                val processName = ProcessUtils.currentProcessName(context)
                // The main process writes under tracer, while another process gets its name with
                // colons turned into dashes and then URI-encoded, so process com.app:remote of
                // package com.app gives tracer-com.app-remote.
                val dirName = if (processName == context.packageName) "tracer"
                else "tracer-" + Uri.encode(processName.replace(':', '-'))
                val cacheDir = context.cacheDir
                val logsDir = FileUtils.child("logs", File(cacheDir, dirName))
                // A failure to create the directory is swallowed here; a write failure that
                // follows is ignored at the append below.
                try {
                    DirectoryHelper.ensureDirectory(logsDir)
                } catch (e: IOException) {
                    logsDir.toString()
                    TracerLog
                }
                // Logs alternate between a.log and b.log once the current file exceeds the limit
                when (recorder.state) {
                    // The first entry this recorder writes deletes both existing a.log and b.log
                    // and starts afresh in a.log.
                    LogFileState.NONE -> {
                        val fileA = FileUtils.child("a.log", logsDir)
                        CrashFiles.delete(fileA, FileUtils.child("b.log", logsDir))
                        recorder.logsFile = fileA
                        recorder.state = LogFileState.WRITE_A
                    }
                    LogFileState.WRITE_A -> {
                        // The size is checked before appending, so with a limit of 1000 bytes an
                        // a.log at 1001 bytes moves writing to an emptied b.log, and a file can
                        // overshoot the limit by one record; at most two files exist, and
                        // switching back discards the older one.
                        if (recorder.logsFile.length() > maxFileSize) {
                            val fileB = FileUtils.child("b.log", logsDir)
                            CrashFiles.delete(fileB)
                            recorder.logsFile = fileB
                            recorder.state = LogFileState.WRITE_B
                        }
                    }
                    LogFileState.WRITE_B -> {
                        if (recorder.logsFile.length() > maxFileSize) {
                            val fileA = FileUtils.child("a.log", logsDir)
                            CrashFiles.delete(fileA)
                            recorder.logsFile = fileA
                            recorder.state = LogFileState.WRITE_A
                        }
                    }
                    else -> {
                    }
                }
                try {
                    // Each record is appended as an 8-byte big-endian time, a 4-byte length and
                    // then the data bytes, so records can be read back in sequence.
                    DataOutputStream(FileOutputStream(recorder.logsFile, true)).use { stream ->
                        stream.writeLong(entry.time)
                        val data = entry.data
                        stream.writeInt(data.size)
                        stream.write(data)
                    }
                } catch (e: IOException) {
                }
            }
            2 -> {
                QueryInterceptorDatabase.o(target as QueryInterceptorDatabase, argument as String, extra as Array<Any?>)
            }
            3 -> {
                QueryInterceptorDatabase.a(target as QueryInterceptorDatabase, argument as String, extra as ArrayList<Any?>)
            }
            4 -> {
                Processor.c(target as Processor, argument as FutureResult, extra as WorkerWrapper)
            }
            5 -> {
                WorkerUpdater.b(target as SettableFuture<*>, argument as WorkManagerImpl, extra as WorkRequest)
            }
            6 -> {
                val receiver = target as com.google.firebase.messaging.l
                val intent = argument as Intent
                val task = extra as TaskCompletionSource<Any?>
                try {
                    receiver.b(intent)
                } finally {
                    // The finally block completes the task with null even when receiver.b throws,
                    // so waiters are released; the exception still propagates out of run.
                    task.setResult(null)
                }
            }
            7 -> {
                val adapter = target as CallbackAdapter
                val callback = argument as retrofit2.f_2
                val response = extra as q0_2
                val call = adapter.call as retrofit2.l
                // A true result from call.b.d() sends callback.o an IOException with message
                // Canceled instead of delivering the response through callback.A.
                if (call.b.d()) {
                    callback.o(call, IOException("Canceled"))
                } else {
                    callback.A(call, response)
                }
            }
            8 -> {
                val adapter = target as CallbackAdapter
                val callback = argument as retrofit2.f_2
                val th = extra as Throwable
                // The failure path passes the stored throwable straight to callback.o with the
                // same call.
                callback.o(adapter.call as retrofit2.l, th)
            }
            else -> {
                // Reached by every kind other than 0 to 8, including 9 set by the second
                // constructor.
                val scheduler = target as EventScheduler
                val context = argument as com.google.android.datatransport.runtime.j
                val backendName = context.a
                val event = extra as com.google.android.datatransport.runtime.h
                val logger = EventScheduler.LOGGER
                try {
                    val backend = scheduler.backends.get(backendName)
                    // An unregistered backend name only logs a warning, and the event is dropped.
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        IllegalArgumentException(message)
                    } else {
                        val prepared = backend.prepare(event)
                        scheduler.guard.runCritical(androidx.transition.a_2(scheduler, context, prepared))
                    }
                } catch (e: Exception) {
                    // Exceptions from prepare or runCritical are logged with their message rather
                    // than rethrown.
                    logger.warning("Error scheduling event " + e.message)
                }
            }
        }
    }

    constructor(
        scheduler: EventScheduler,
        context: com.google.android.datatransport.runtime.j,
        callback: androidx.core.view.accessibility.a_2,
        event: com.google.android.datatransport.runtime.h
    ) {
        // Fixing kind 9 routes run into the final, backend scheduling branch.
        this.kind = 9
        this.target = scheduler
        this.argument = context
        this.extra = event
    }
}
