/*
 * Callbacks for phone-login failures, adding three login-specific cases to the common no-auth and
 * already-exists callbacks.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.model

import ru.pelralin.mitetix.sdk.features.core.domain.CommonWithoutAuthErrors

interface LoginByPhoneErrors : CommonWithoutAuthErrors, AuthAlreadyExistsError {

    fun emptyPublicCodeResponse(message: String)
    fun repeatSendCodeAgainAfterDuration(seconds: Long, message: String)
    fun incorrectPhoneNumber(message: String)
}
