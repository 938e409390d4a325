/*
 * Sealed errors for creating a user organization, with one subclass for each field it names: first
 * name, last name, email, VAT number, legal form and name. The private constructor keeps every
 * subclass nested here.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.model.execption.BaseMitetixSDKThrowable

sealed class CreateUserOrganizationParamsThrowable private constructor() : BaseMitetixSDKThrowable() {

    class NeedFirstName : CreateUserOrganizationParamsThrowable()

    class NeedLastName : CreateUserOrganizationParamsThrowable()

    class NeedEmail : CreateUserOrganizationParamsThrowable()

    class NeedVatNumber : CreateUserOrganizationParamsThrowable()

    class NeedLegalForm : CreateUserOrganizationParamsThrowable()

    class NeedName: CreateUserOrganizationParamsThrowable()
}
