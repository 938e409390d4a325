/*
 * Wraps a Throwable in the shared BaseWithAuth handled-error type, with
 * OrganizationLegalFormsErrors as its error type.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.usecases

import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError

class OrganizationLegalFormsError(error: Throwable) : CommonHandleError.BaseWithAuth<OrganizationLegalFormsErrors>(error)
