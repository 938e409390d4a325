/*
 * Decides whether an SMS may be sent for a phone. It fails only when the phone's last attempt is
 * still inside the helper's three-minute window and has no public code. The failure carries the
 * seconds returned by PelraLinMitetixGetSecondsSMSLoginTimeoutByPhone. Every other case succeeds.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.usecase.internal

import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.auth.domain.model.SmsSendTimeOutValidateFailure
import ru.pelralin.mitetix.sdk.features.auth.domain.model.SmsSendTimeOutValidateUseCaseParams
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixGetSecondsSMSLoginTimeoutByPhone
import ru.pelralin.mitetix.sdk.features.auth.domain.utils.LoggingAttemptsHelper

class SmsSendTimeOutValidateUseCase {
    private val loggingAttempts = LoggingAttemptsHelper()

    fun execute(params: SmsSendTimeOutValidateUseCaseParams): PelraLinResult<Unit, SmsSendTimeOutValidateFailure> {
        val lastAttempt = LastLoginAttemptByPhoneUseCase()
            .execute(params.phone)

        val timeout = PelraLinMitetixGetSecondsSMSLoginTimeoutByPhone()
            .execute(params.phone)

        if (loggingAttempts.isLastAttemptActive(lastAttempt)) {
            // An attempt whose code was blanked, as VerifyLoginAttemptsCounterUseCase does after
            // too many tries, blocks resending until its window ends.
            if ((lastAttempt?.publicCode ?: "").isEmpty())
                return PelraLinResult.Failure(
                    SmsSendTimeOutValidateFailure(
                        secondsTillAccessAvailable = timeout
                    )
                )
        }

        return PelraLinResult.Success(Unit)
    }
}
