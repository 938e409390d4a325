/*
 * Looks up the stored login attempt for a phone and returns it only while it is still inside the
 * wait window kept by LoggingAttemptsHelper.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal

import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.LoginAttemptData
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.utils.LoggingAttemptsHelper

class GetLastActiveLoginAttemptByPhoneUseCase {

    private val loggingAttemptsHelper = LoggingAttemptsHelper()

    fun execute(phone: String): LoginAttemptData? {
        val lastAttempt = LastLoginAttemptByPhoneUseCase().execute(phone)
        val isLastAttemptActive = loggingAttemptsHelper.isLastAttemptActive(lastAttempt)
        // Null covers two cases: no stored attempt at all, or an attempt whose time is zero or at
        // least 180 000 ms old.
        return if (isLastAttemptActive) lastAttempt else null
    }

}
