/*
 * Turns the public verify params into the internal BaseBodyRequest wrapper for the confirm
 * request.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.domain.mappers

import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneParams
import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.request.VerifyLoginByPhoneBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest

internal fun VerifyLoginByPhoneParams.toBaseBodyRequest(): BaseBodyRequest<VerifyLoginByPhoneBodyRequest> {
    // Unlike the login mapper, the phone goes both into the body and onto the wrapper. Both copies
    // come from the same field, so they always match.
    return BaseBodyRequest(
        bodyRequest = VerifyLoginByPhoneBodyRequest(
            phone = this.phone,
            codePublic = this.codePublic,
            codeSecret = this.codeSecret
        ),
        phone = this.phone
    )
}
