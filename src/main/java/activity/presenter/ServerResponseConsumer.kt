package activity.presenter

import g6.g
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.responses.RegisterPushIdResponseBody

object ServerResponseConsumer : g<ServerResponse<RegisterPushIdResponseBody>> {

    /**
     * The body is empty, so the registration response is discarded.
     */
    override fun accept(value: ServerResponse<RegisterPushIdResponseBody>) {
    }
}
