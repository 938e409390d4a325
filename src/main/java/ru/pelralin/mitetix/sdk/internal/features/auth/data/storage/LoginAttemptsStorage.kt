/*
 * Stores a whole list of LoginAttemptData through the base storage, so callers read, change and
 * write back the full list.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data.storage

import ru.pelralin.mitetix.sdk.internal.common.PelraLinMitetixBaseStorage
import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.LoginAttemptData

/**
 * Contains attempts of login authorization by phone
 */

internal class LoginAttemptsStorage : PelraLinMitetixBaseStorage<List<LoginAttemptData>>() {

    override val key = "LOGIN_ATTEMPTS"

    /**
     * An empty list is the value when nothing is stored.
     */
    override val default = listOf<LoginAttemptData>()
}
