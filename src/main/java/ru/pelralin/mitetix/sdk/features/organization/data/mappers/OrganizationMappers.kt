/*
 * Builds the request envelope for fetching the user's organization. The body is always a fresh,
 * empty GetUserOrganizationBodyRequest, and the phone number comes from a new
 * AuthorizedPhoneNumberStorage that is created and read on every call.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.mappers

import ru.pelralin.mitetix.sdk.features.auth.data.storage.AuthorizedPhoneNumberStorage
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.features.organization.data.model.request.GetUserOrganizationBodyRequest

internal fun GetUserOrganizationBodyRequest.toBaseBodyRequest() = BaseBodyRequest(
    body = GetUserOrganizationBodyRequest(),
    userPhoneNumber = AuthorizedPhoneNumberStorage().read(),
)
