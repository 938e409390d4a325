/*
 * Stores a list of LoginAttemptData records under a fixed key, defaulting to an empty list rather
 * than null.
 */
package ru.pelralin.mitetix.sdk.features.auth.data.storage

import ru.pelralin.mitetix.sdk.common.internal.PelraLinMitetixBaseStorage
import ru.pelralin.mitetix.sdk.features.auth.data.model.LoginAttemptData

internal class LoginAttemptsStorage : PelraLinMitetixBaseStorage<List<LoginAttemptData>>() {

    override val key: String = "LOGIN_ATTEMPTS"
    override val default: List<LoginAttemptData> = emptyList()
}
