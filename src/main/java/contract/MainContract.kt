package contract

import app.callbacks.Callback

/**
 * What a presenter shows when a request fails: the error panel (logMessage) or the
 * no-connection panel (logException); action is run by the panel's button.
 */
interface MainContract {
    fun logMessage(message: String?, action: Callback?)
    fun logException(message: String?, action: Callback?)
}
