/*
 * Callbacks for SMS-code verification failures on top of the common no-auth and already-exists
 * ones; incorrectSMSCode and exceededNumberAttemptsEnterSMS are alternative outcomes of one
 * wrong-code answer.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.model

import ru.pelralin.mitetix.sdk.features.core.domain.CommonWithoutAuthErrors

interface VerifyLoginByPhoneErrors : CommonWithoutAuthErrors, AuthAlreadyExistsError {

    fun needRefreshPublicCode()
    fun emptySMSCode()
    fun tooLongSMSCode()
    fun repeatSendCodeAgainAfterDuration(seconds: Long, message: String)
    fun incorrectSMSCode(message: String)
    fun exceededNumberAttemptsEnterSMS(message: String)
}
