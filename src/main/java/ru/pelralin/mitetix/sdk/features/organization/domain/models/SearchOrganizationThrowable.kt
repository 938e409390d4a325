/*
 * Sealed errors for organization search, with exactly two nested subclasses. The private
 * constructor permits no others.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.model.execption.BaseMitetixSDKThrowable

sealed class SearchOrganizationThrowable private constructor() : BaseMitetixSDKThrowable() {

    class IncorrectOrganizationError: SearchOrganizationThrowable()

    class EmptyInnError : SearchOrganizationThrowable()
}
