package logging

/**
 * The card session a log line is about.
 */
interface LogParams {
    val sessionId: String?
    val cardSerial: String?
    val phone: String?
}
