/*
 * Consumes the results of the debug-info upload. Mode 0 accepts a server response and does nothing
 * more; any other mode treats the value as the upload's error and logs it.
 */
package app.nfc.checktag

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import ru.pelralin.mitetix.core.schemas.ServerResponse

class DebugInfoResponseHandler(private val mode: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                // A successful response needs no further handling.
                value as ServerResponse<*>
            }

            else -> {
                val throwable = value as Throwable
                Logger.error(
                    CheckTagHandler::class.simpleName + ".logTagDebugInfoToServer: error",
                    throwable
                )
            }
        }
    }

    companion object {
        /**
         * One shared instance serves as the success consumer for every upload.
         */
        val successHandler: DebugInfoResponseHandler = DebugInfoResponseHandler(0)
    }
}
