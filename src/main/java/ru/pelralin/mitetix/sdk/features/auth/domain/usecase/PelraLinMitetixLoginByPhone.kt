/*
 * Runs a phone-number login as a coroutine on the given scope and reports the outcome through the
 * callback inside changeToUI blocks. The number is formatted first. Then, in order, an existing
 * authorization, an SMS resend timeout or a still-active earlier attempt can each end the flow
 * early, with a failure or a reused code. Only when none of these applies is the auth repository
 * called, and a non-empty returned code is saved as the latest attempt before success is reported.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneData
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneError
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.SmsSendTimeOutValidateUseCaseParams
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.LoginAttemptData
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.model.exception.LoginByPhoneSDKThrowable
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.FormatPhoneNumber
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.GetLastActiveLoginAttemptByPhoneUseCase
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.PelraLinMitetixUserAuthorized
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.SaveLastLoginAttemptTimeUseCase
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.SmsSendTimeOutValidateUseCase
import ru.pelralin.mitetix.sdk.internal.features.auth.sl.AuthFeaturesDependency
import ru.pelralin.mitetix.sdk.internal.features.auth.sl.PelraLinMitetixAuth

class PelraLinMitetixLoginByPhone(
    private val coroutineScope: CoroutineScope,
) {
    /**
     * The reference is read once, when the instance is created, and every later execute call uses
     * it.
     */
    private val dependencies: AuthFeaturesDependency = PelraLinMitetixAuth.dependencies

    /**
     * Stores the formatted phone, the code the server returned and the current time in
     * milliseconds as the latest attempt.
     */
    private fun saveLastLoginAttempt(params: LoginByPhoneParams, resultData: LoginByPhoneData) {
        val data = LoginAttemptData(
            phone = params.phone,
            publicCode = resultData.code,
            lastAttemptTime = System.currentTimeMillis()
        )
        SaveLastLoginAttemptTimeUseCase().execute(data)
    }

    fun execute(
        params: LoginByPhoneParams,
        result: (PelraLinResult<LoginByPhoneData, LoginByPhoneError>) -> Unit
    ): Job {
        // Formatting happens on the calling thread before the coroutine starts; the formatted
        // number drives the timeout check and attempt lookup, and correctParams goes to the
        // repository and the saved attempt.
        val formattedNumber = FormatPhoneNumber().execute(params.phone)
        val correctParams = params.copy(phone = formattedNumber)
        // The returned Job lets the caller cancel the flow; each early exit below returns from
        // this block after queuing its callback.
        return coroutineScope.launchBackground {
            // An already authorized user gets AuthAlreadyExistsThrowable, and no code is
            // requested.
            PelraLinMitetixUserAuthorized().execute().also { authResult ->
                if (authResult.isSuccess) {
                    changeToUI {
                        result(
                            PelraLinResult.Failure(
                                LoginByPhoneError(
                                    LoginByPhoneSDKThrowable.AuthAlreadyExistsThrowable()
                                )
                            )
                        )
                    }
                    return@launchBackground
                }
            }
            SmsSendTimeOutValidateUseCase().execute(
                SmsSendTimeOutValidateUseCaseParams(formattedNumber)
            ).also { validateResult ->
                if (validateResult is PelraLinResult.Failure) {
                    // The value carried by the timeout failure is passed into the throwable, so
                    // the caller learns how long to wait.
                    changeToUI {
                        result(
                            PelraLinResult.Failure(
                                LoginByPhoneError(
                                    LoginByPhoneSDKThrowable.RepeatSendCodeAgainAfterDurationThrowable(
                                        validateResult.error.value
                                    )
                                )
                            )
                        )
                    }
                    return@launchBackground
                }
            }
            val lastLoginAttemptData =
                GetLastActiveLoginAttemptByPhoneUseCase().execute(formattedNumber)
            // A still-active earlier attempt is returned as success with its stored code, without
            // a new request and without updating the saved time.
            if (lastLoginAttemptData != null) {
                changeToUI {
                    result(
                        PelraLinResult.Success(
                            LoginByPhoneData(
                                code = lastLoginAttemptData.publicCode,
                                phone = lastLoginAttemptData.phone,
                            )
                        )
                    )
                }
                return@launchBackground
            }
            val resultData = dependencies.authRepository.loginByPhone(correctParams)
            resultData.onSuccess {
                changeToUI {
                    // An empty code is reported as EmptyPublicCodeResponseThrowable and is not
                    // saved as an attempt.
                    if (it.code.isNotEmpty()) {
                        // The attempt is saved before the success callback runs, so later calls
                        // for this number can find it.
                        saveLastLoginAttempt(correctParams, it)
                        result(PelraLinResult.Success(it))
                    } else {
                        result(
                            PelraLinResult.Failure(
                                LoginByPhoneError(
                                    LoginByPhoneSDKThrowable.EmptyPublicCodeResponseThrowable()
                                )
                            )
                        )
                    }
                }
            }.onFailure {
                // Repository failures reach the caller wrapped in LoginByPhoneError without
                // further mapping.
                changeToUI {
                    result(PelraLinResult.Failure(LoginByPhoneError(it)))
                }
            }
        }
    }
}
