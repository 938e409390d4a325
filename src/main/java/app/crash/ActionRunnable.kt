package app.crash

import android.net.Uri
import android.util.Log
import android.view.inputmethod.InputMethodManager

import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.constraintlayout.helper.widget.Carousel
import androidx.paging.LivePagedList
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.firebase.messaging.d0_2
import com.google.firebase.messaging.q0_2

import core.TracerCore
import files.FileUtils
import jobs.BackgroundJob
import lists.Lists
import prefs.KeyValueStore
import process.ProcessUtils
import scheduling.ContextScheduler
import screens.NextScreen
import stats.StatsEvent
import storage.DirectoryHelper
import tags.TagsState
import tags.TagsStore
import app.core.ViewUtils
import util.RunnableExecutor

import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger

import ru.pelralin.mitetix.databinding.FragmentOrdersBinding
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter
import ru.pelralin.mitetix.ui.auth.LoginConfirmFragment
import ru.pelralin.mitetix.ui.main.dialogs.record.mvp.RecordTicketViewPresenter
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter
import ru.pelralin.mitetix.ui.orderProcessed.mvp.OrderProcessedViewPresenter
import ru.pelralin.mitetix.ui.supportChat.SupportChatActivity
import ru.pelralin.mitetix.views.DelayAutoCompleteTextView

/**
 * Runs one of several actions, chosen by kind. Each kind expects target to be one specific type,
 * and a mismatch throws ClassCastException.
 */
class ActionRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val mode = target as LoadMode
                // Counter is reset to the limit; the excess is reported once
                val overflow = (mode.nonFatalCount as AtomicInteger).getAndSet(8) - 8
                // The counter is left at 8 and the amount above it is reported. For example, a
                // count of 11 reports 3.
                TracerCore.reporter()
                    .report(Lists.of(StatsEvent(overflow, "non_fatal", "max_non_fatals_per_session_reached")))
            }
            1 -> {
                TextInputServiceAndroid.a(target as TextInputServiceAndroid)
            }
            2 -> {
                Carousel.a(target as Carousel)
            }
            3 -> {
                LivePagedList.a(target as LivePagedList)
            }
            4 -> {
                (target as InvalidationTracker).`onAutoCloseCallback$room_runtime_release`()
            }
            5 -> {
                CoroutineWorker.a(target as CoroutineWorker)
            }
            6 -> {
                (target as OrderProcessedViewPresenter).router.navigateTo(NextScreen())
            }
            7 -> {
                CarouselLayoutManager.k(target as CarouselLayoutManager)
            }
            8 -> {
                (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }
            9 -> {
                val queue = target as d0_2
                // Holding the lock on queue.e while iterating keeps out any code that locks the
                // same list.
                synchronized(queue.e) {
                    val editor = queue.b.edit()
                    val key = queue.c
                    val builder = StringBuilder()
                    // Every item, including the last, is followed by queue.d. For example, items x
                    // and y with separator "," are stored as "x,y,".
                    for (item in queue.e) {
                        builder.append(item)
                        builder.append(queue.d)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            10 -> {
                val intentTask = target as q0_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + intentTask.a.action + " finishing."
                )
                // The waiting task is completed with null right after the warning, so its callers
                // stop waiting.
                intentTask.b.trySetResult(null)
            }
            11 -> {
                (target as FragmentOrdersBinding).scrollView.fullScroll(130)
            }
            12 -> {
                val store = target as TagsStore
                // The state changes before the save is attempted, so a failed write leaves it
                // LOADED.
                store.setState(TagsState.LOADED)
                try {
                    val context = store.context
                    val processName = ProcessUtils.currentProcessName(context)
                    // The main process uses "tracer". Other processes get their own directory, so
                    // their files stay apart. For example, process "app:sync" uses
                    // "tracer-app-sync".
                    val dirName = if (processName == context.packageName) "tracer"
                    else "tracer-" + Uri.encode(processName.replace(':', '-'))
                    val dir = File(context.cacheDir, dirName)
                    // The directory must exist before the file inside it is written.
                    DirectoryHelper.ensureDirectory(dir)
                    FileUtils.child("tags", dir).writeText(store.serialize())
                } catch (e: Exception) {
                    // Saving tags is best effort
                }
            }
            13 -> {
                DelayAutoCompleteTextView.performDelayedFiltering(target as DelayAutoCompleteTextView)
            }
            14 -> {
                ConstraintTrackingWorker.b(target as ConstraintTrackingWorker)
            }
            15 -> {
                ConstraintTrackingWorker.a(target as BackgroundJob)
            }
            16 -> {
                val store = target as KeyValueStore
                try {
                    // Writing from a copy keeps the entries fixed while the stream is written.
                    val snapshot = store.map.value.get().toMap()
                    DataOutputStream(BufferedOutputStream(FileOutputStream(store.fileFactory()))).use { stream ->
                        // Format version, entry count, then key, type tag and value per entry
                        stream.writeInt(1)
                        stream.writeInt(snapshot.size)
                        for ((key, value) in snapshot) {
                            // A key that is not a String throws, and the catch below ends the
                            // whole save. writeUTF also throws for strings that encode to more
                            // than 65535 bytes.
                            stream.writeUTF(key as String)
                            // Type tags are String 1, Boolean 2, Int 3, Long 4, Float 5 and Double
                            // 6. A reader must use the same tags.
                            when (value) {
                                is Boolean -> {
                                    stream.writeInt(2)
                                    stream.writeBoolean(value)
                                }
                                is Int -> {
                                    stream.writeInt(3)
                                    stream.writeInt(value)
                                }
                                is Long -> {
                                    stream.writeInt(4)
                                    stream.writeLong(value)
                                }
                                is Float -> {
                                    stream.writeInt(5)
                                    stream.writeFloat(value)
                                }
                                is Double -> {
                                    stream.writeInt(6)
                                    stream.writeDouble(value)
                                }
                                is String -> {
                                    stream.writeInt(1)
                                    stream.writeUTF(value)
                                }
                                else -> throw IllegalArgumentException("Write unknown type of value $value")
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            17 -> {
                RunnableExecutor.execute(target as Runnable)
            }
            18 -> {
                ViewUtils.setVisible((target as SupportChatActivity).binding.loadingLayout.root, false)
            }
            19 -> {
                (target as ActivityViewPresenter).handlePosted()
            }
            20 -> {
                (target as RecordTicketViewPresenter).handleRecordPosted()
            }
            21 -> {
                (target as MainViewPresenter).handleMainPosted()
            }
            22 -> {
                val context = (target as LoginConfirmFragment).context
                if (context != null) {
                    // The context is null once the fragment is detached. as? gives null instead of
                    // throwing if the service is missing.
                    val manager = context.getSystemService("input_method") as? InputMethodManager
                    manager?.toggleSoftInput(2, 1)
                }
            }
            else -> {
                // Every kind above 22 lands here and expects a ContextScheduler.
                val scheduler = target as ContextScheduler
                scheduler.executor.submit(androidx.constraintlayout.core.state.a_2(scheduler, 27))
            }
        }
    }
}
