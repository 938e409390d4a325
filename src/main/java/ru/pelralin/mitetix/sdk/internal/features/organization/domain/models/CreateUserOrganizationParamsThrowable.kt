/*
 * Sealed set of validation errors for organization creation. The private constructor keeps all
 * subclasses inside this class, so a when over them can be exhaustive.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.domain.models

import ru.pelralin.mitetix.sdk.internal.features.core.domain.model.execption.BaseMitetixSDKThrowable

sealed class CreateUserOrganizationParamsThrowable private constructor() : BaseMitetixSDKThrowable() {

    /**
     * No subclass carries any fields, so callers tell them apart by type alone.
     */
    class NeedEmail : CreateUserOrganizationParamsThrowable()

    class NeedVatNumber : CreateUserOrganizationParamsThrowable()

    class NeedLegalForm : CreateUserOrganizationParamsThrowable()

    class NeedName : CreateUserOrganizationParamsThrowable()

    class NeedFirstName : CreateUserOrganizationParamsThrowable()

    class NeedLastName : CreateUserOrganizationParamsThrowable()
}
