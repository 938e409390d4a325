package app.core

import android.provider.Settings
import app.callbacks.Callback
import contract.MainContract
import model.Marker
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.core.rest.responses.ResponseCode

/**
 * Turns a failed request into what the screen shows: the no-connection panel for a connection
 * failure, the re-authorisation dialog for a bad signature, the error panel for anything else.
 */
class ErrorHandler {

    /**
     * The device's ANDROID_ID.
     */
    val deviceId: String
        get() = Settings.Secure.getString(
            MitetixApp.instance!!.contentResolver,
            Settings.Secure.ANDROID_ID
        ).orEmpty()

    fun getTerminalSerial(): String = deviceId

    fun processError(e: Throwable, presenter: MainContract?, onRetry: Callback? = null) {
        val message = e.message ?: MitetixApp.instance?.getString(R.string.error)
        when {
            e.isNetworkError() -> presenter?.logException(message, onRetry)
            e is PelraLinMitetixServerError && (e.code == ResponseCode.SIGNATURE_FORMAT_INCORRECT ||
                    e.code == ResponseCode.SIGNATURE_INCORRECT) -> EventBus.getDefault().post(Marker())
            else -> presenter?.logMessage(message, onRetry)
        }
    }
}
