/*
 * Upserts one phone's login attempt into LoginAttemptsStorage by reading the whole list,
 * rebuilding it and writing it back. A matching entry gets the new public code and time, keeps its
 * other fields and keeps its position. Without a match, a new entry is appended at the end. An
 * empty phone changes nothing.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.usecase.internal

import ru.pelralin.mitetix.sdk.features.auth.data.model.LoginAttemptData
import ru.pelralin.mitetix.sdk.features.auth.data.storage.LoginAttemptsStorage

class SaveLastLoginAttemptTimeUseCase() {
    fun execute(loginAttemptData: LoginAttemptData) {
        if (loginAttemptData.phone.isEmpty())
            return

        val phone = loginAttemptData.phone
        val lastAttemptTime = loginAttemptData.lastAttemptTime
        val publicCode = loginAttemptData.publicCode

        val storage = LoginAttemptsStorage().read()
        val newStorage = mutableListOf<LoginAttemptData>()

        val oldAttempt = storage.find {
            it.phone == phone
        }

        if (oldAttempt != null) {
            // Every entry with that phone is updated, so duplicate entries stay in step.
            storage.forEach {
                if (it.phone == phone) {
                    newStorage.add(
                        it.copy(
                            publicCode = publicCode,
                            lastAttemptTime = lastAttemptTime
                        )
                    )
                } else {
                    newStorage.add(it)
                }
            }
        } else {
            newStorage.addAll(storage)
            newStorage.add(
                LoginAttemptData(
                    phone = phone,
                    publicCode = publicCode,
                    lastAttemptTime = lastAttemptTime
                )
            )
        }

        // A fresh storage instance writes the rebuilt list, replacing the list that was read.
        LoginAttemptsStorage().write(newStorage)
    }
}
