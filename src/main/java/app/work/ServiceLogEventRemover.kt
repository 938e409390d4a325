/*
 * After a server response, removes this key's entry from the stored service log event map and
 * reports success. The whole map is read from and written back to Hawk under "service_log_events".
 * A missing map reads as empty.
 */
package app.work

import androidx.work.ListenableWorker
import com.orhanobut.hawk.Hawk
import io.reactivex.rxjava3.functions.Function
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.work.workers.CardErrorWorker

class ServiceLogEventRemover(
    val worker: CardErrorWorker,
    val key: String
) : Function<ServerResponse<*>, ListenableWorker.Result> {
    override fun apply(response: ServerResponse<*>): ListenableWorker.Result {
        val settingsManager = worker.settingsManager
        settingsManager.checkPreferences()
        val events: Map<String, Any> = Hawk.get("service_log_events", emptyMap())
        // Store the log events without the one for this key.
        settingsManager.checkPreferences()
        // Subtracting a key that is absent writes back an unchanged map.
        Hawk.put("service_log_events", events - key)
        return ListenableWorker.Result.success()
    }

}
