/*
 * Measures how old a login attempt is against a fixed 180-second wait window, using the device
 * clock.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.domain.utils

import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.LoginAttemptData

internal class LoggingAttemptsHelper {

    fun isLastAttemptActive(lastAttempt: LoginAttemptData?): Boolean {
        lastAttempt ?: return false
        // A stored time of zero counts as inactive.
        if (lastAttempt.lastAttemptTime == 0L) return false
        return System.currentTimeMillis() - lastAttempt.lastAttemptTime < WAIT_TIMEOUT_MS
    }

    fun getLoginAttemptTimeout(lastAttempt: LoginAttemptData?): Long? {
        lastAttempt ?: return null
        if (lastAttempt.lastAttemptTime == 0L) return null
        val activeAttemptDuration = System.currentTimeMillis() - lastAttempt.lastAttemptTime
        // The result can be zero or negative once the window has passed; an attempt 200 000 ms old
        // gives -20 000.
        return WAIT_TIMEOUT_MS - activeAttemptDuration
    }

    companion object {
        const val WAIT_TIMEOUT_MS = 180_000L
    }

}
