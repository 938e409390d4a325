/*
 * Returns the phone's stored login attempt only while LoggingAttemptsHelper still counts it as
 * active within its three-minute window; otherwise the result is null.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.usecase.internal

import ru.pelralin.mitetix.sdk.features.auth.data.model.LoginAttemptData
import ru.pelralin.mitetix.sdk.features.auth.domain.utils.LoggingAttemptsHelper

class GetLastActiveLoginAttemptByPhoneUseCase() {

    private val loggingAttempts = LoggingAttemptsHelper()

    fun execute(phone: String): LoginAttemptData? {
        val result = LastLoginAttemptByPhoneUseCase()
            .execute(phone)

        if(loggingAttempts.isLastAttemptActive(result).not())
            return null

        return result
    }
}
