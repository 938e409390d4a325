/*
 * Converts a login response to domain data, giving an empty code when the message, body or
 * codePublic is null, so the mapping never fails.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data.mappers

import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneData
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.response.LoginByPhoneResponse

internal fun ServerResponse<LoginByPhoneResponse>.toDomain(phone: String): LoginByPhoneData =
    LoginByPhoneData(
        this.message?.body?.codePublic.orEmpty(),
        phone,
    )
