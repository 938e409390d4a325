/*
 * Maps any server response to a successful work result, ignoring the response content.
 */
package app.work

import androidx.work.ListenableWorker
import io.reactivex.rxjava3.functions.Function
import ru.pelralin.mitetix.core.schemas.ServerResponse

object ResponseSuccessMapperAlt : Function<ServerResponse<*>, ListenableWorker.Result> {
    override fun apply(t: ServerResponse<*>): ListenableWorker.Result {
        return ListenableWorker.Result.success()
    }
}
