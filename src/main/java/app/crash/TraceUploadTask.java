/*
 * Runs one of two background jobs, chosen by the constructor used, with the four fields holding
 * different types per job. Kind 0 uploads a trace request through the tracer's HTTP client and
 * reports success to the callback on HTTP 200. It puts the entries back on the upload queue when
 * anything throws, and opens the condition variable in a finally block. Kind 1 passes its list,
 * work id, configuration and database on to Schedulers.b.
 */
package app.crash;

import android.os.ConditionVariable;
import android.util.Log;

import app.common.Coroutines;
import app.http.HttpClient;
import app.http.HttpResponse;
import app.logging.DebugLog;
import app.tasks.UploadCallback;

import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;

import kotlin.text.s_2;

import tracer2.Tracer;

public final class TraceUploadTask implements Runnable {
    public final int kind;
    public final Object taskArg;
    public final List tasks;
    public final Object lock;
    public final Object tracker;

    public TraceUploadTask(TraceRequest request, UploadSource source, List list, ConditionVariable conditionVariable, UploadCallback callback) {
        this.kind = 0;
        this.taskArg = request;
        this.tasks = list;
        this.lock = conditionVariable;
        this.tracker = callback;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    TraceRequest request = (TraceRequest) this.taskArg;
                    List list = this.tasks;
                    ConditionVariable conditionVariable = (ConditionVariable) this.lock;
                    UploadCallback callback = (UploadCallback) this.tracker;
                    try {
                        try {
                            Tracer tracer = Tracer.INSTANCE;
                            HttpResponse response = ((HttpClient) Tracer.httpClient.getValue()).execute(request);
                            try {
                                int code = response.code;
                                String body = s_2.U(response.body.bytes);
                                DebugLog.log(body, (String) TracerConfig.DESCRIPTOR.tag, null);
                                // A non-200 response is only logged. Unlike a thrown exception it
                                // does not re-queue the entries, and the callback is not told.
                                if (code != 200) {
                                    Log.e("Tracer", "HTTP " + code + ", " + body);
                                } else {
                                    callback.onSuccess();
                                }
                            } catch (Throwable t) {
                                // Closes the response before rethrowing, so a failure, including
                                // one from the callback, still reaches the outer catch and
                                // re-queues the entries.
                                Coroutines.closeFinally(response, t);
                                throw t;
                            }
                            Coroutines.closeFinally(response, null);
                        } catch (Exception e) {
                            // Upload failed: hand the entries back for a later attempt.
                            Tracer tracer = Tracer.INSTANCE;
                            Tracer.getUploadQueue().enqueue(list);
                        }
                    } finally {
                        // Opening in finally releases any thread blocked on the condition variable
                        // even after a failed upload.
                        conditionVariable.open();
                    }
                    return;
                default:
                    Schedulers.b(this.tasks, (WorkGenerationalId) this.taskArg, (Configuration) this.lock, (WorkDatabase) this.tracker);
                    return;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Kind 1 stores the scheduling inputs in the shared fields for run to pass on.
     */
    public TraceUploadTask(List list, WorkGenerationalId workGenerationalId, Configuration configuration, WorkDatabase workDatabase) {
        this.kind = 1;
        this.tasks = list;
        this.taskArg = workGenerationalId;
        this.lock = configuration;
        this.tracker = workDatabase;
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
