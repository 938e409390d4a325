package ru.pelralin.mitetix.sdk.features.auth.domain.model.exception

import ru.pelralin.mitetix.sdk.features.auth.domain.model.SmsSendTimeOutValidateFailure
import ru.pelralin.mitetix.sdk.features.core.domain.model.execption.BaseMitetixSDKThrowable

/** При подтверждении авторизации в системе по номеру телефона выбрасываем данные типы ошибок*/
internal sealed class VerifyLoginByPhoneSDKThrowable : BaseMitetixSDKThrowable() {

    /** При повторной авторизации в системе по номеру телефона включаем данную ошибку*/
    internal class AuthAlreadyExists : VerifyLoginByPhoneSDKThrowable()

    /** При исчерпании лимита отправки SMS кода выбрасываем данный тип ошибки*/
    internal class RepeatSendCodeAgainAfterDuration(val value: SmsSendTimeOutValidateFailure) : VerifyLoginByPhoneSDKThrowable()

    /** При ошибке с количеством символов в SMS коде выбрасываем данный тип ошибки*/
    internal class SMSCodeEmpty : VerifyLoginByPhoneSDKThrowable()

    /** При ошибке с количеством символов в SMS коде выбрасываем данный тип ошибки*/
    internal class SMSCodeTooLong : VerifyLoginByPhoneSDKThrowable()

    /** При не валидном PublicCode выбрасываем данный тип ошибки*/
    internal class NeedRefreshPublicCode : VerifyLoginByPhoneSDKThrowable()
}
