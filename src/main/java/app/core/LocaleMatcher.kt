package app.core

import java.util.Locale

object LocaleMatcher {
    // Falls back to English when no language code prefixes the locale's language
    fun fromLocale(locale: Locale): Language {
        // Entries are checked in enum declaration order, so the first matching code wins.
        return Language.values().find { locale.language.startsWith(it.code) } ?: Language.ENGLISH
    }
}
