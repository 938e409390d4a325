/*
 * Supplies the current locale and its language code from Android resources.
 */
package ru.pelralin.mitetix.sdk.internal.core

import android.content.res.Resources
import android.os.Build
import java.util.Locale

interface ManageLocale {

    class Base(private val resources: Resources?) : ManageLocale {

        override fun getCurrentLocale(): Locale {
            return if (resources != null) {
                // From Android N on, the first entry of the configuration's locale list is used;
                // older versions read the single configuration locale.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0] else resources.configuration.locale
            } else Locale.US
        }

        override fun localeLanguage(): String {
            // This is the language code only, for example "en" for Locale.US.
            return getCurrentLocale().language
        }
    }

    fun getCurrentLocale(): Locale

    fun localeLanguage(): String
}
