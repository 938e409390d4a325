/*
 * Builds a terminal serial from the configured app type followed by the device's Android ID
 * setting, cut to at most TERM_SERIAL_MAX_LENGTH characters.
 */
package ru.pelralin.mitetix.sdk.internal.core

import android.content.Context
import android.provider.Settings
import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkStartConfig

internal fun interface ManageTerminalSerial {

    class Base(
        private val context: Context,
        private val configuration: PelraLinMitetixSdkStartConfig
    ) : ManageTerminalSerial {

        override fun termSerial(): String {
            val buffer = StringBuilder(configuration.appType)
            buffer.append(
                Settings.System.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            )
            // For example, a 3-character app type plus a 16-character ID is 19 characters long and
            // is kept whole; one more character would be cut off the end.
            return if (buffer.length > TERM_SERIAL_MAX_LENGTH) {
                buffer.substring(0, TERM_SERIAL_MAX_LENGTH)
            } else {
                buffer.toString()
            }
        }
    }

    fun termSerial(): String

    companion object {
        /**
         * The cap of 19 applies to the combined app type and ID, not to the ID alone.
         */
        @Deprecated("")
        const val TERM_SERIAL_MAX_LENGTH = 19
    }
}
