/*
 * Builds a single log line from the message and three fields of LogParams, separating the parts
 * with ViewUtils.appendSeparator.
 */
package logging

import app.core.ViewUtils

abstract class LogFormatter {

    companion object {

        /**
         * Passes both arguments unchanged to formatLogMessage.
         */
        fun format(message: String, messages: LogParams): String = formatLogMessage(message, messages)

        fun formatLogMessage(message: String, messages: LogParams): String {
            return StringBuilder().also {
                // The prefix is always "LogFormatter." followed by the message, whatever the
                // caller is.
                it.append(LogFormatter::class.simpleName + '.' + message)
                ViewUtils.appendSeparator(it)
                // The sessionId, cardSerial and phone fields are built in their own builder and
                // appended as one string.
                it.append(StringBuilder().also {
                    it.append("sessionId:" + messages.sessionId)
                    ViewUtils.appendSeparator(it)

                    it.append("cardSerial:" + messages.cardSerial)
                    ViewUtils.appendSeparator(it)

                    it.append("phone:" + messages.phone)
                }.toString())
            }.toString()
        }
    }

}
