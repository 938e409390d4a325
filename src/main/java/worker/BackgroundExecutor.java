/*
 * Contract for running a Task off the main thread, returning an Object.
 */
package worker;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface BackgroundExecutor {

    public interface Task<T> {
        Object execute();
    }

    Object runTask(Task task);
}
