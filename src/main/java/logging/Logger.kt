package logging

import com.orhanobut.hawk.Hawk
import timber.log.Timber

/**
 * The app's logging facade; every line goes through Timber.
 */
object Logger {

    @JvmStatic
    fun debug(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun info(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun warn(message: String) {
        Timber.w(message)
    }

    @JvmStatic
    fun error(message: String, throwable: Throwable) {
        Timber.e(throwable, message)
    }

    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun logError(message: String, throwable: Throwable) {
        Timber.e(throwable, message)
    }

    /**
     * Drops the log events stored for orderId from Hawk's "service_log_events".
     */
    @JvmStatic
    fun removeServiceLogEvents(orderId: String) {
        val events: Map<String, Any> = Hawk.get("service_log_events", emptyMap())
        Hawk.put("service_log_events", events - orderId)
    }
}
