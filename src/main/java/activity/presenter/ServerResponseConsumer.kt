/*
 * Success handler for the push-id registration call in PushIdUpdateHandler. The response is
 * accepted and discarded, while errors go to the subscriber's separate logging handler.
 */
package activity.presenter

import io.reactivex.rxjava3.functions.Consumer
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.responses.RegisterPushIdResponseBody

object ServerResponseConsumer : Consumer<ServerResponse<RegisterPushIdResponseBody>> {

    override fun accept(value: ServerResponse<RegisterPushIdResponseBody>) {
    }
}
