package eventlog

/**
 * Log lines of the current card write; a failed write sends them to the server with cl_error
 * (MainViewPresenter.reportWriteError stores them under the session id for CardErrorWorker).
 */
object EventLog {
    val events: MutableList<String> = ArrayList()
}
