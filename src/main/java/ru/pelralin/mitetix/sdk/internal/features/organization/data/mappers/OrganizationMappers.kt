package ru.pelralin.mitetix.sdk.internal.features.organization.data.mappers

import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.AuthTokenProvider
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.request.GetUserOrganizationBodyRequest

/**
 * The receiver is not used: the body is always a new GetUserOrganizationBodyRequest, and the phone
 * is read from AuthTokenProvider on every call.
 */
internal fun GetUserOrganizationBodyRequest.toBaseBodyRequest(): BaseBodyRequest<GetUserOrganizationBodyRequest> {
    return BaseBodyRequest(
        bodyRequest = GetUserOrganizationBodyRequest(),
        phone = AuthTokenProvider.getToken()
    )
}
