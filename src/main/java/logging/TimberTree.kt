package logging

import eventlog.EventLog
import timber.log.Timber

/**
 * The Timber tree the app plants at start: log lines go to the Android log, and to the card-write
 * event log that a failed write reports (EventLog).
 */
class TimberTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, message, t)
        EventLog.add(message)
    }
}
