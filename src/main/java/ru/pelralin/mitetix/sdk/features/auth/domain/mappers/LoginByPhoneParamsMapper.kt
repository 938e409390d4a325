/*
 * Converts LoginByPhoneParams into a BaseBodyRequest whose body carries the token and whose
 * phoneNumber carries the phone.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.mappers

import ru.pelralin.mitetix.sdk.features.auth.data.model.request.LoginByPhoneBodyRequest
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest

internal fun LoginByPhoneParams.toBaseBodyRequest(): BaseBodyRequest<LoginByPhoneBodyRequest> {

    return BaseBodyRequest<LoginByPhoneBodyRequest>(
        LoginByPhoneBodyRequest(
            token = token,
            tokenType = tokenType.identifier,
        ),
        phoneNumber = phone
    )
}
