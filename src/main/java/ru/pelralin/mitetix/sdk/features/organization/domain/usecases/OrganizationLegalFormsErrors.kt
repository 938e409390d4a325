/*
 * An empty interface extending CommonErrors, used as the error type parameter of
 * OrganizationLegalFormsError.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.usecases

import ru.pelralin.mitetix.sdk.features.core.domain.CommonErrors

interface OrganizationLegalFormsErrors : CommonErrors
