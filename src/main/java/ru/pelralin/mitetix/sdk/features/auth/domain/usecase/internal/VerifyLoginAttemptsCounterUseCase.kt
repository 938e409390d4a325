/*
 * Counts verification tries against a limit of three. The count lives in VerifySmsAttemptsStorage,
 * which is read without the phone, so one count covers all numbers.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.usecase.internal

import ru.pelralin.mitetix.sdk.features.auth.data.storage.VerifySmsAttemptsStorage

class VerifyLoginAttemptsCounterUseCase() {
    fun canTryRepeatByPhone(phone: String): Boolean {
        val limit = 3

        val counter = VerifySmsAttemptsStorage()
            .read().toLong()

        val currentCounter = counter + 1

        // A stored 0 or 1 becomes 1 or 2 and returns true. A stored 2 becomes 3, which blanks the
        // phone's public code, resets the count to zero and returns false.
        return if (currentCounter >= limit) {
            LastLoginAttemptByPhoneUseCase()
                .execute(phone)
                ?.let {
                    SaveLastLoginAttemptTimeUseCase().execute(
                        it.copy(publicCode = "")
                    )
                }

            VerifySmsAttemptsStorage().write(0L)

            false
        } else {
            VerifySmsAttemptsStorage().write(currentCounter)

            true
        }
    }

    private companion object
}
