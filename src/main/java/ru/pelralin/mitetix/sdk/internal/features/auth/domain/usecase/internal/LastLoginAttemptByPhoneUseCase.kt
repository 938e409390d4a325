/*
 * Finds a stored login attempt whose phone equals the given string exactly, without normalising
 * the phone first.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal

import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.LoginAttemptData
import ru.pelralin.mitetix.sdk.internal.features.auth.data.storage.LoginAttemptsStorage

class LastLoginAttemptByPhoneUseCase {

    internal fun execute(phone: String): LoginAttemptData? {
        // An empty phone returns null before storage is read.
        if (phone.isEmpty()) return null
        // If a phone appears more than once, the stored order decides which record is returned.
        return LoginAttemptsStorage()
            .read()
            .firstNotNullOfOrNull { if (it.phone == phone) it else null }
    }

}
