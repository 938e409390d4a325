package logging

import app.core.ViewUtils
import logapi.Loggable
import kotlin.reflect.d0_2

abstract class LogFormatter: Loggable {

    companion object {

        fun formatLogMessage(message: String, messages: d0_2): String {
            return StringBuilder().also {
                // Always prefixes LogFormatter's own simple name, whichever subclass logs.
                it.append(LogFormatter::class.simpleName + '.' + message)
                ViewUtils.appendSeparator(it)
                // Fields use the same separator as the prefix, built separately and appended as
                // one string.
                it.append(StringBuilder().also {
                    it.append("sessionId:" + messages.d())
                    ViewUtils.appendSeparator(it)

                    it.append("cardSerial:" + messages.c())
                    ViewUtils.appendSeparator(it)

                    it.append("phone:" + messages.a())
                }.toString())
            }.toString()
        }
    }

}
