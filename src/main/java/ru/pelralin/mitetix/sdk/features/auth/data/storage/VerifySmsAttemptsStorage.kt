/*
 * Stores a Long value for SMS verification attempts under a fixed key, defaulting to zero.
 */
package ru.pelralin.mitetix.sdk.features.auth.data.storage

import ru.pelralin.mitetix.sdk.common.internal.PelraLinMitetixBaseStorage

internal class VerifySmsAttemptsStorage : PelraLinMitetixBaseStorage<Long>() {

    override val default: Long = 0
    override val key: String = "VERIFY_SMS_ATTEMPTS"
}
