package logging

import app.core.ViewUtils
import logapi.Loggable
import reports.WriteConfirmParams

abstract class LogFormatter: Loggable {

    companion object {

        fun formatLogMessage(message: String, messages: WriteConfirmParams): String {
            return StringBuilder().also {
                // Always prefixes LogFormatter's own simple name, whichever subclass logs.
                it.append(LogFormatter::class.simpleName + '.' + message)
                ViewUtils.appendSeparator(it)
                // Fields use the same separator as the prefix, built separately and appended as
                // one string.
                it.append(StringBuilder().also {
                    it.append("sessionId:" + messages.orderId)
                    ViewUtils.appendSeparator(it)

                    it.append("cardSerial:" + messages.sessionKey)
                    ViewUtils.appendSeparator(it)

                    it.append("phone:" + messages.phone)
                }.toString())
            }.toString()
        }
    }

}
