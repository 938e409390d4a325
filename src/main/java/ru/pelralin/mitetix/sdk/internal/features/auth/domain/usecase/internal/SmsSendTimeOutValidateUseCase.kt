/*
 * Decides whether an SMS code may be sent for a phone. It fails when the phone's last stored
 * attempt is still inside the wait window and has an empty public code. The failure carries the
 * timeout result from PelraLinMitetixGetSecondsSMSLoginTimeoutByPhone.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal

import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.auth.domain.model.GetSecondsSmsLoginTimeoutByPhoneResult
import ru.pelralin.mitetix.sdk.features.auth.domain.model.SmsSendTimeOutValidateUseCaseParams
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixGetSecondsSMSLoginTimeoutByPhone
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.model.SmsSendTimeOutValidateFailure
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.utils.LoggingAttemptsHelper

internal class SmsSendTimeOutValidateUseCase {

    private val loggingAttemptsHelper = LoggingAttemptsHelper()

    fun execute(params: SmsSendTimeOutValidateUseCaseParams): PelraLinResult<Unit, SmsSendTimeOutValidateFailure> {
        val lastAttempt = LastLoginAttemptByPhoneUseCase().execute(params.phone)
        val getTimerSecondsUseCase = PelraLinMitetixGetSecondsSMSLoginTimeoutByPhone()
        // The timer is fetched on every call, even when the result is Success and the value is
        // thrown away.
        val timerSeconds: GetSecondsSmsLoginTimeoutByPhoneResult = getTimerSecondsUseCase.execute(phone = params.phone)
        val isLastAttemptActive = loggingAttemptsHelper.isLastAttemptActive(lastAttempt)
        val publicCode = lastAttempt?.publicCode.orEmpty()
        // Example: an attempt saved 60 s ago with an empty public code gives Failure; the same
        // attempt with a non-empty code, or one 200 s old, gives Success.
        return if (isLastAttemptActive && publicCode.isEmpty()) {
            PelraLinResult.Failure(SmsSendTimeOutValidateFailure(value = timerSeconds))
        } else PelraLinResult.Success(Unit)
    }

}
