/*
 * Inserts or updates one phone's login attempt in LoginAttemptsStorage. It reads the whole list
 * and rebuilds it. A matching record gets the new public code and time, while a new phone is added
 * as a new record. The full list is then written back. Reading and writing are separate storage
 * calls with no locking in between.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal

import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.LoginAttemptData
import ru.pelralin.mitetix.sdk.internal.features.auth.data.storage.LoginAttemptsStorage

class SaveLastLoginAttemptTimeUseCase {

    fun execute(loginAttemptData: LoginAttemptData) {
        // An empty phone leaves storage untouched.
        if (loginAttemptData.phone.isEmpty()) return

        val phone = loginAttemptData.phone
        val lastAttemptTime = loginAttemptData.lastAttemptTime
        val publicCode = loginAttemptData.publicCode

        val loginAttempts = LoginAttemptsStorage().read()
        val updatedLoginAttempts = mutableListOf<LoginAttemptData>()
        val isLoggingAttemptExists = loginAttempts.firstOrNull { it.phone == phone } != null

        // Every record with this phone is updated, so duplicates stay duplicates, and other
        // records keep their position.
        if (isLoggingAttemptExists) {
            loginAttempts.forEach {
                if (it.phone == phone) {
                    updatedLoginAttempts.add(
                        it.copy(
                            publicCode = publicCode,
                            lastAttemptTime = lastAttemptTime
                        )
                    )
                } else {
                    updatedLoginAttempts.add(it)
                }
            }
        } else {
            // A new phone is appended after all existing records.
            updatedLoginAttempts.addAll(loginAttempts)
            updatedLoginAttempts.add(
                LoginAttemptData(
                    phone = phone,
                    publicCode = publicCode,
                    lastAttemptTime = lastAttemptTime

                )
            )
        }

        // The rebuilt list replaces the whole stored list.
        LoginAttemptsStorage().write(updatedLoginAttempts)
    }

}
