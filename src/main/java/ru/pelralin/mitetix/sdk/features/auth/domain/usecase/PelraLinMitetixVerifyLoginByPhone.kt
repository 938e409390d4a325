/*
 * Verifies a phone login with an SMS code on a background coroutine and reports the outcome
 * through a callback switched to the UI thread. The number is normalized first, then checks run in
 * a fixed order: existing authorization, empty code, code length, resend timeout and the stored
 * public code. The first failing check reports its error and ends the run, so the repository is
 * called only when all pass. On repository success the stored login attempts are cleared and the
 * number is saved before the callback fires.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.auth.domain.model.SmsSendTimeOutValidateUseCaseParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneData
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneError
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneParams
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.auth.data.storage.AuthorizedPhoneNumberStorage
import ru.pelralin.mitetix.sdk.internal.features.auth.data.storage.LoginAttemptsStorage
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.model.exception.VerifyLoginByPhoneSDKThrowable
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.FormatPhoneNumber
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.PelraLinMitetixUserAuthorized
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.LastLoginAttemptByPhoneUseCase
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.SmsSendTimeOutValidateUseCase
import ru.pelralin.mitetix.sdk.internal.features.auth.sl.AuthFeaturesDependency
import ru.pelralin.mitetix.sdk.internal.features.auth.sl.PelraLinMitetixAuth

class PelraLinMitetixVerifyLoginByPhone(
    private val coroutineScope: CoroutineScope
) {

    /**
     * Read once from PelraLinMitetixAuth when this object is constructed, not on each execute
     * call.
     */
    private val dependency: AuthFeaturesDependency = PelraLinMitetixAuth.dependencies

    /**
     * The returned Job lets the caller cancel the run; every path below reports at most one
     * result.
     */
    fun execute(
        params: VerifyLoginByPhoneParams,
        result: (PelraLinResult<VerifyLoginByPhoneData, VerifyLoginByPhoneError>) -> Unit
    ): Job = launchBackground(coroutineScope) {
        val number = FormatPhoneNumber().execute(params.phone)
        // Only the phone is replaced, so codeSecret stays the caller's value and the checks below
        // can read it from params.
        val newParams = params.copy(phone = number)
        val phoneNumber = newParams.phone

        // A successful check means a user is already authorized, so this call reports
        // AuthAlreadyExists instead of logging in again.
        val userCheckResult = PelraLinMitetixUserAuthorized().execute()
        if (userCheckResult.isSuccess) {
            changeToUI {
                result(
                    PelraLinResult.Failure(
                        VerifyLoginByPhoneError(phoneNumber, VerifyLoginByPhoneSDKThrowable.AuthAlreadyExists())
                    )
                )
            }
            return@launchBackground
        }

        if (params.codeSecret.isEmpty()) {
            changeToUI {
                result(
                    PelraLinResult.Failure(
                        VerifyLoginByPhoneError(phoneNumber, VerifyLoginByPhoneSDKThrowable.SMSCodeEmpty())
                    )
                )
            }
            return@launchBackground
        }

        // The limit is six characters: "1234567" fails here, while "123456" and shorter non-empty
        // codes pass.
        if (params.codeSecret.length > SMS_CODE_MAX_LENGTH) {
            changeToUI {
                result(
                    PelraLinResult.Failure(
                        VerifyLoginByPhoneError(phoneNumber, VerifyLoginByPhoneSDKThrowable.SMSCodeTooLong())
                    )
                )
            }
            return@launchBackground
        }

        // A failed timeout check means a new code cannot be sent yet; its error is wrapped
        // unchanged in RepeatSendCodeAgainAfterDuration.
        when (
            val validateResult = SmsSendTimeOutValidateUseCase().execute(
                SmsSendTimeOutValidateUseCaseParams(
                    phone = phoneNumber
                )
            )
        ) {
            is PelraLinResult.Failure -> {
                changeToUI {
                    result(
                        PelraLinResult.Failure(
                            VerifyLoginByPhoneError(
                                phoneNumber,
                                VerifyLoginByPhoneSDKThrowable.RepeatSendCodeAgainAfterDuration(validateResult.error)
                            )
                        )
                    )
                }
                return@launchBackground
            }

            is PelraLinResult.Success -> Unit
        }

        // Verification needs the public code of the last login attempt for this number
        val lastAttempt = LastLoginAttemptByPhoneUseCase().execute(number)
        val publicCode = lastAttempt?.publicCode
        // A missing last attempt and an empty public code are both reported as
        // NeedRefreshPublicCode.
        if (publicCode.isNullOrEmpty()) {
            changeToUI {
                result(
                    PelraLinResult.Failure(
                        VerifyLoginByPhoneError(
                            phoneNumber,
                            VerifyLoginByPhoneSDKThrowable.NeedRefreshPublicCode()
                        )
                    )
                )
            }
            return@launchBackground
        }

        // The repository receives newParams, so it gets the normalized phone rather than the raw
        // input.
        dependency.authRepository.verifyLoginByPhone(newParams)
            .onSuccess {
                changeToUI {
                    // Both storage writes run before result, so the callback runs after the
                    // attempts are cleared and the number is saved.
                    LoginAttemptsStorage().clear()
                    AuthorizedPhoneNumberStorage().write(number)
                    result(PelraLinResult.Success(it))
                }
            }
            .onFailure { error ->
                changeToUI {
                    // The repository error is passed through as the cause without being mapped to
                    // an SDK error type.
                    result(
                        PelraLinResult.Failure(
                            VerifyLoginByPhoneError(phoneNumber, error)
                        )
                    )
                }
            }
    }

    companion object {

        private const val SMS_CODE_MAX_LENGTH = 6
    }
}
