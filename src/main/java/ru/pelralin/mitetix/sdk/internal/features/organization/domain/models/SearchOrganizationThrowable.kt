/*
 * Sealed errors for organization search, built like the creation errors: they have no fields and
 * are told apart only by type.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.domain.models

import ru.pelralin.mitetix.sdk.internal.features.core.domain.model.execption.BaseMitetixSDKThrowable

sealed class SearchOrganizationThrowable private constructor() : BaseMitetixSDKThrowable() {

    class IncorrectOrganizationError : SearchOrganizationThrowable()

    class EmptyInnError : SearchOrganizationThrowable()
}
