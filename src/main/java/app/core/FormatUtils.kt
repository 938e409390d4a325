package app.core

import android.util.Patterns
import java.text.DecimalFormat
import java.util.regex.Pattern

object FormatUtils {
    val EMAIL_PATTERN: Pattern = Patterns.EMAIL_ADDRESS

    fun capitalizeFirst(text: String): String {
        if (text.isEmpty()) return ""
        
        val firstChar = text[0]
        if (firstChar.isUpperCase()) return text
        
        return firstChar.uppercaseChar().toString() + text.substring(1)
    }

    fun formatPrice(price: Number): String {
        // The pattern has no fraction part, so the value is rounded to a whole number. Example:
        // 1234567 gives "1 234 567.00".
        val raw = DecimalFormat("#,###,###").format(price)
        return raw.replace(",", " ").replace(".", " ") + ".00"
    }
}
