/*
 * Counts SMS verification tries in VerifySmsAttemptsStorage, which holds one counter that is not
 * keyed by phone, and refuses the try that reaches the limit.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal

import ru.pelralin.mitetix.sdk.internal.features.auth.data.storage.VerifySmsAttemptsStorage

internal class VerifyLoginAttemptsCounterUseCase {

    fun canTryRepeatByPhone(phone: String): Boolean {
        val attemptNumber = VerifySmsAttemptsStorage().read() + 1
        // With MAX_ATTEMPTS_COUNT 3, a stored 0 becomes 1 and is allowed, 1 becomes 2 and is
        // allowed, and 2 becomes 3, which is refused and resets the counter to 0.
        val isAttemptsLimitOverflow = attemptNumber >= MAX_ATTEMPTS_COUNT
        return if (isAttemptsLimitOverflow) {
            val lastAttemptData = LastLoginAttemptByPhoneUseCase().execute(phone)
            lastAttemptData?.let {
                // On refusal the last attempt is saved again with an empty public code and its
                // original time, so SmsSendTimeOutValidateUseCase treats it as an active timeout.
                SaveLastLoginAttemptTimeUseCase().execute(it.copy(publicCode = ""))
            }
            VerifySmsAttemptsStorage().write(0L)
            false
        } else {
            VerifySmsAttemptsStorage().write(attemptNumber)
            true
        }
    }

    companion object {
        @Deprecated("UI logic only")
        const val MAX_ATTEMPTS_COUNT: Int = 3
    }

}
