package app.work

import androidx.work.ListenableWorker
import g6.o_2
import ru.pelralin.mitetix.core.schemas.ServerResponse

object ResponseSuccessMapper : o_2<ServerResponse, ListenableWorker.Result> {
    override fun apply(sr: ServerResponse): ListenableWorker.Result {
        return ListenableWorker.Result.success()
    }
}
