package ru.pelralin.mitetix.sdk.internal.features.auth.domain.model.exception

import ru.pelralin.mitetix.sdk.internal.features.auth.domain.model.SmsSendTimeOutValidateFailure
import ru.pelralin.mitetix.sdk.internal.features.core.domain.model.execption.BaseMitetixSDKThrowable

/**
 * A sealed set of verification failures on BaseMitetixSDKThrowable. Only the repeat case carries
 * data.
 */
internal sealed class VerifyLoginByPhoneSDKThrowable : BaseMitetixSDKThrowable() {
    class SMSCodeTooLong : VerifyLoginByPhoneSDKThrowable()
    class SMSCodeEmpty : VerifyLoginByPhoneSDKThrowable()
    /**
     * @param value value in seconds when can repeat send data
     */
    class RepeatSendCodeAgainAfterDuration(
        val value: SmsSendTimeOutValidateFailure
    ) : VerifyLoginByPhoneSDKThrowable()
    class AuthAlreadyExists : VerifyLoginByPhoneSDKThrowable()
    /**
     * Carries no data, like the other cases in this set.
     */
    class NeedRefreshPublicCode : VerifyLoginByPhoneSDKThrowable()
}
