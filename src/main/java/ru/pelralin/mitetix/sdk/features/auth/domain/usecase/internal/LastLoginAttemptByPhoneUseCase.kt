/*
 * Finds the first stored login attempt whose phone equals the given string exactly; an empty phone
 * returns null without reading storage.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.usecase.internal

import ru.pelralin.mitetix.sdk.features.auth.data.model.LoginAttemptData
import ru.pelralin.mitetix.sdk.features.auth.data.storage.LoginAttemptsStorage

internal class LastLoginAttemptByPhoneUseCase() {
    internal fun execute(phone: String): LoginAttemptData? {
        if (phone.isEmpty())
            return null

        return LoginAttemptsStorage().read().find {
            it.phone == phone
        }
    }
}
