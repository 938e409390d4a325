/*
 * Measures a login attempt against a three-minute window of 180000 ms. A null attempt or a zero
 * lastAttemptTime counts as no attempt.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.utils

import ru.pelralin.mitetix.sdk.features.auth.data.model.LoginAttemptData

class LoggingAttemptsHelper() {
    fun getLoginAttemptTimeout(lastAttempt: LoginAttemptData?): Long? {
        if (lastAttempt == null)
            return null

        val finalTimestamp = 3 * 60 * 1000L

        if (lastAttempt.lastAttemptTime == 0L)
            return null

        // Gives the remaining milliseconds. For example, an attempt made 60000 ms ago gives
        // 120000, and once the window has passed the result is negative.
        return finalTimestamp - (System.currentTimeMillis() - lastAttempt.lastAttemptTime)
    }

    fun isLastAttemptActive(lastAttempt: LoginAttemptData?): Boolean {
        if (lastAttempt == null)
            return false

        val finalTimestamp = 3 * 60 * 1000L

        if (lastAttempt.lastAttemptTime == 0L)
            return false

        return System.currentTimeMillis() - lastAttempt.lastAttemptTime < finalTimestamp
    }

    companion object
}
