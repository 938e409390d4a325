package app.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats dates and times for display.
 */
class DateTimeHelper {

    /**
     * The time of day of date, as HH:mm.
     */
    fun getTime(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

    /**
     * Re-formats time from inputFormat to outputFormat; text that does not parse is returned as is.
     */
    fun convertTime(time: String, inputFormat: String, outputFormat: String): String {
        val date = runCatching { SimpleDateFormat(inputFormat, Locale.getDefault()).parse(time) }.getOrNull()
            ?: return time
        return SimpleDateFormat(outputFormat, Locale.getDefault()).format(date)
    }
}
