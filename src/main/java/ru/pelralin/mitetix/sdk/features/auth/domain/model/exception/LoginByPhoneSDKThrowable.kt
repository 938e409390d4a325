package ru.pelralin.mitetix.sdk.features.auth.domain.model.exception

import ru.pelralin.mitetix.sdk.features.auth.domain.model.GetSecondsSmsLoginTimeoutByPhoneResult
import ru.pelralin.mitetix.sdk.features.core.domain.model.execption.BaseMitetixSDKThrowable

/**
 * Sealed, so a when expression over these types needs no else branch. Only the repeat-send case
 * carries data, the timeout result.
 */
internal sealed class LoginByPhoneSDKThrowable : BaseMitetixSDKThrowable() {

    /** При повторной авторизации в системе по номеру телефона выбрасываем данный тип ошибки*/
    internal class AuthAlreadyExistsThrowable : LoginByPhoneSDKThrowable()

    /** При отсутствии PublicCode в ответе от сервера выбрасываем данный тип ошибки*/
    internal class EmptyPublicCodeResponseThrowable() : LoginByPhoneSDKThrowable()

    /** При отсутствии повторной отправки SMS кода доступной выбрасывем данный тип ошибки*/
    internal class RepeatSendCodeAgainAfterDurationThrowable(
        val value: GetSecondsSmsLoginTimeoutByPhoneResult
    ) :
        LoginByPhoneSDKThrowable()
}
