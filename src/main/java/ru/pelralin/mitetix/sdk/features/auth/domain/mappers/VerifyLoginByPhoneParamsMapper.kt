/*
 * Converts VerifyLoginByPhoneParams into a BaseBodyRequest; the phone goes in twice, as the body's
 * first positional argument and as the wrapper's phoneNumber.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.mappers

import ru.pelralin.mitetix.sdk.features.auth.data.model.request.VerifyLoginByPhoneBodyRequest
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest

internal fun VerifyLoginByPhoneParams.toBaseBodyRequest(): BaseBodyRequest<VerifyLoginByPhoneBodyRequest> {

    return BaseBodyRequest<VerifyLoginByPhoneBodyRequest>(
        VerifyLoginByPhoneBodyRequest(
            phone, codePublic = codePublic,
            codeSecret = codeSecret,
        ),
        phoneNumber = phone
    )
}
