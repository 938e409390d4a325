/*
 * A sealed set of login failures built on BaseMitetixSDKThrowable, so a when over it can cover
 * every case.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.domain.model.exception

import ru.pelralin.mitetix.sdk.features.auth.domain.model.GetSecondsSmsLoginTimeoutByPhoneResult
import ru.pelralin.mitetix.sdk.internal.features.core.domain.model.execption.BaseMitetixSDKThrowable

internal sealed class LoginByPhoneSDKThrowable : BaseMitetixSDKThrowable() {
    /**
     * Carries no data.
     */
    class EmptyPublicCodeResponseThrowable : LoginByPhoneSDKThrowable()
    /**
     * @param value value in seconds when can repeat send data
     */
    class RepeatSendCodeAgainAfterDurationThrowable(
        val value: GetSecondsSmsLoginTimeoutByPhoneResult
    ) : LoginByPhoneSDKThrowable()
    class AuthAlreadyExistsThrowable : LoginByPhoneSDKThrowable()
}
