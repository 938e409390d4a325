/*
 * Turns a server login reply into domain data; a missing message, body or codePublic gives an
 * empty code, and the phone comes from the caller.
 */
package ru.pelralin.mitetix.sdk.features.auth.data.mappers

import ru.pelralin.mitetix.sdk.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.features.auth.data.model.response.LoginByPhoneResponse
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneData

internal fun ServerResponse<LoginByPhoneResponse>.toDomain(phone: String): LoginByPhoneData {
    return LoginByPhoneData(
        codePublic = message?.body?.codePublic ?: "",
        phone = phone
    )
}
