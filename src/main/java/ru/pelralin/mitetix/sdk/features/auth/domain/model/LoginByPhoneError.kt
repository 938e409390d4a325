/*
 * Maps a phone-login failure onto one of the LoginByPhoneErrors callbacks. handleError checks the
 * SDK's own login throwables first, then server errors by response code, and passes everything
 * else to CommonHandleError.Base. Localized messages come from a resource manager taken from the
 * auth dependencies when the object is built.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.model

import ru.pelralin.mitetix.sdk.R
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.core.rest.responses.ResponseCode
import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.model.exception.LoginByPhoneSDKThrowable
import ru.pelralin.mitetix.sdk.internal.features.auth.sl.PelraLinMitetixAuth

class LoginByPhoneError(error: Throwable) : CommonHandleError.Base<LoginByPhoneErrors>(error) {

    /**
     * Read from PelraLinMitetixAuth.dependencies at construction, so those dependencies must be
     * set before this error is created.
     */
    private val coreModule = PelraLinMitetixAuth.dependencies.coreModule
    /**
     * Supplies the localized strings handed to the message-taking callbacks.
     */
    private val manageResource = coreModule.provideManageResource()

    override fun handleError(callback: LoginByPhoneErrors) {
        when (error) {
            is LoginByPhoneSDKThrowable -> when (error) {
                is LoginByPhoneSDKThrowable.AuthAlreadyExistsThrowable -> callback.authAlreadyExists()

                is LoginByPhoneSDKThrowable.EmptyPublicCodeResponseThrowable ->
                    callback.emptyPublicCodeResponse(manageResource.getString(R.string.error))

                is LoginByPhoneSDKThrowable.RepeatSendCodeAgainAfterDurationThrowable ->
                    callback.repeatSendCodeAgainAfterDuration(
                        error.value.seconds,
                        error.value.messageError
                    )
            }

            is PelraLinMitetixServerError -> when (error.code.code) {
                // Matched by the numeric code, so only this server code becomes an incorrect-phone
                // callback; every other server code falls back to the common handling.
                ResponseCode.WRONG_ATTRIBUTE_VALUE.code ->
                    callback.incorrectPhoneNumber(manageResource.getString(R.string.error_enter_correct_phone_number))

                else -> super.handleError(callback)
            }

            else -> super.handleError(callback)
        }
    }
}
