package eventlog

/**
 * Log lines of the current card write; a failed write sends them to the server with cl_error
 * (MainViewPresenter.reportWriteError stores them under the session id for CardErrorWorker).
 * The app's log tree (logging.TimberTree) adds every line; the last [MAX_EVENTS] are kept.
 */
object EventLog {
    const val MAX_EVENTS = 500

    val events: MutableList<String> = ArrayList()

    fun add(line: String) {
        synchronized(events) {
            events.add(line)
            if (events.size > MAX_EVENTS) events.removeAt(0)
        }
    }
}
