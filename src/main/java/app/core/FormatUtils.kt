/*
 * Formats text and prices for display and exposes the platform's email-address pattern.
 * capitalizeFirst upper-cases only the first character, and formatPrice fixes two decimals and
 * groups thousands with spaces.
 */
package app.core

import android.util.Patterns
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern

object FormatUtils {
    val EMAIL_PATTERN: Pattern = Patterns.EMAIL_ADDRESS

    fun capitalizeFirst(text: String): String {
        // Returning early on empty input means text[0] is never read out of range.
        if (text.isEmpty()) return ""
        
        val firstChar = text[0]
        if (firstChar.isUpperCase()) return text
        
        return firstChar.uppercaseChar().toString() + text.substring(1)
    }

    fun formatPrice(price: Number): String {
        // The pattern keeps two decimal places. Example:
        // 1234567 gives "1 234 567.00".
        val raw = DecimalFormat("#,###,##0.00", DecimalFormatSymbols(Locale.US)).format(price)
        // US symbols make the grouping separator a comma on any device, so replacing commas gives
        // the same spaced output everywhere.
        return raw.replace(",", " ")
    }
}
