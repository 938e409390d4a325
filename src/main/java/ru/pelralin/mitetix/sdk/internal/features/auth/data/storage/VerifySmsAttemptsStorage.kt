/*
 * Keeps a Long value under VERIFY_SMS_ATTEMPTS in the base storage, starting from 0.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data.storage

import ru.pelralin.mitetix.sdk.internal.common.PelraLinMitetixBaseStorage

internal class VerifySmsAttemptsStorage : PelraLinMitetixBaseStorage<Long>() {

    override val key: String = "VERIFY_SMS_ATTEMPTS"

    override val default: Long = 0L
}
