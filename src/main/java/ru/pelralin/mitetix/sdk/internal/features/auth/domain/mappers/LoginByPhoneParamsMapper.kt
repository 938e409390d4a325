/*
 * Turns the public login params into the internal BaseBodyRequest wrapper.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.domain.mappers

import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.request.LoginByPhoneBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest

internal fun LoginByPhoneParams.toBaseBodyRequest(): BaseBodyRequest<LoginByPhoneBodyRequest> {
    // The phone sits on the wrapper, not in the body. tokenType is sent only as its identifier.
    return BaseBodyRequest(
        bodyRequest = LoginByPhoneBodyRequest(
            token = this.token,
            tokenType = this.tokenType.identifier
        ),
        phone = this.phone
    )
}
