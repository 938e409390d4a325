/*
 * Organization-fetch error that relies only on the inherited BaseWithAuth handling.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError

class GetUserOrganizationError(error: Throwable) : CommonHandleError.BaseWithAuth<GetUserOrganizationErrors>(error)
