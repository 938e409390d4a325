/*
 * Formats dates as text in the locale from ManageLocale, optionally in UTC. convertTime passes the
 * locale to a companion helper that builds a new SimpleDateFormat on each call. Only the server
 * pattern gets a numeric zone offset suffix. A null date or any formatting failure gives an empty
 * string.
 */
package ru.pelralin.mitetix.sdk.internal.core

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal interface ManageDate {

    class Base(private val manageLocale: ManageLocale) : ManageDate {

        companion object {

            @SuppressLint("SimpleDateFormat")
            private fun formatDate(date: Date?, format: String?, convertToUTC: Boolean, locale: Locale): String {
                // A null or invalid pattern makes SimpleDateFormat throw, so that case also ends
                // up returning the empty string.
                try {
                    date?.let {
                        val sdf = SimpleDateFormat(format, locale)
                        // When convertToUTC is false, the formatter keeps the device's default
                        // zone.
                        if (convertToUTC) sdf.timeZone = TimeZone.getTimeZone(TIME_ZONE)
                        val formattedDate = sdf.format(it)
                        // The suffix is added only when the pattern is exactly FORMAT_SERVER.
                        if (format == FORMAT_SERVER) {
                            var zoneOffset: String
                            // This is the formatter zone's offset at the formatted date, so it
                            // follows convertToUTC.
                            val offset = sdf.timeZone.getOffset(it.time)
                            zoneOffset = if (offset >= 0) "+" else "-"
                            // Integer division truncates toward zero and abs drops the sign, so
                            // -12600000 ms gives hours -3 and minutes -210 % 60 = -30, which
                            // prints "-03:30"; 19800000 ms prints "+05:30".
                            zoneOffset += String.format("%02d:%02d", Math.abs(offset / (1000 * 60 * 60)), Math.abs((offset / (1000 * 60)) % 60))
                            return "$formattedDate $zoneOffset"
                        }
                        return formattedDate
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return ""
            }
        }

        override fun convertTime(date: Date?, format: String?, convertToUTC: Boolean): String {
            return formatDate(date, format, convertToUTC, manageLocale.getCurrentLocale())
        }

        override fun getCurrentTime(): String {
            // The default convertToUTC = true gives UTC clock time followed by the "+00:00"
            // suffix.
            return convertTime(Date(), FORMAT_SERVER)
        }
    }

    /**
     * By default the date is converted to UTC.
     */
    fun convertTime(date: Date?, format: String?, convertToUTC: Boolean = true): String

    fun getCurrentTime(): String

    companion object {
        const val FORMAT_SERVER = "yyyy-MM-dd HH:mm:ss"
        const val FORMAT_MM_SS = "mm:ss"
        const val TIME_ZONE = "UTC"
    }
}
