/*
 * Maps an SMS-code verification failure onto VerifyLoginByPhoneErrors callbacks, keeping the phone
 * for the wrong-code case. SDK throwables map one to one onto callbacks, server errors are handled
 * here in full, and only other throwables reach CommonHandleError.Base. All collaborators are
 * built from the auth dependencies at construction.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.model

import ru.pelralin.mitetix.sdk.R
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.core.rest.responses.ResponseCode
import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError
import ru.pelralin.mitetix.sdk.internal.core.rest.requests.factory.KeyStoreImpl
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.model.exception.VerifyLoginByPhoneSDKThrowable
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.VerifyLoginAttemptsCounterUseCase
import ru.pelralin.mitetix.sdk.internal.features.auth.sl.PelraLinMitetixAuth

class VerifyLoginByPhoneError(private val phone: String, error: Throwable) :
    CommonHandleError.Base<VerifyLoginByPhoneErrors>(error) {

    /**
     * Built at construction from PelraLinMitetixAuth.dependencies, which must already be
     * initialised.
     */
    private val authDependency = PelraLinMitetixAuth.dependencies
    private val manageResource = authDependency.coreModule.provideManageResource()
    private val coreModule = authDependency.coreModule
    /**
     * A new key store per error object, built from the core module's store, Moshi and start
     * config; here it only removes the phone's key.
     */
    private val keyStore = KeyStoreImpl(
        coreModule.provideStore(),
        coreModule.provideMoshi(),
        coreModule.provideStartConfig()
    )

    override fun handleError(callback: VerifyLoginByPhoneErrors) {
        when (error) {
            is VerifyLoginByPhoneSDKThrowable -> when (error) {
                is VerifyLoginByPhoneSDKThrowable.AuthAlreadyExists -> callback.authAlreadyExists()

                is VerifyLoginByPhoneSDKThrowable.NeedRefreshPublicCode -> callback.needRefreshPublicCode()

                is VerifyLoginByPhoneSDKThrowable.RepeatSendCodeAgainAfterDuration -> callback.repeatSendCodeAgainAfterDuration(
                    error.value.value.seconds,
                    error.value.value.messageError
                )

                is VerifyLoginByPhoneSDKThrowable.SMSCodeEmpty -> callback.emptySMSCode()
                is VerifyLoginByPhoneSDKThrowable.SMSCodeTooLong -> callback.tooLongSMSCode()
            }

            is PelraLinMitetixServerError -> when (error.code) {
                ResponseCode.SECRET_CODE_INCORRECT -> {
                    // A fresh counter use case decides, for this phone, whether another attempt is
                    // allowed.
                    if (VerifyLoginAttemptsCounterUseCase().canTryRepeatByPhone(phone)) {
                        callback.incorrectSMSCode(manageResource.getString(R.string.error_incorrect_code))
                    } else {
                        callback.exceededNumberAttemptsEnterSMS(manageResource.getString(R.string.attempts_count_exceeded))
                    }
                    // Runs after either callback, so the phone's key is removed whether or not
                    // attempts remain.
                    keyStore.removeKey(phone)
                }

                else -> callback.serverError(error)
            }

            else -> super.handleError(callback)
        }
    }
}
