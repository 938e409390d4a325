/*
 * Checks the fields of a CreateUserOrganizationParams in a fixed order and returns the error for
 * the first field that fails, or null when every check passes.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.validator

import android.util.Patterns
import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationParams
import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationParamsThrowable

class CreateUserOrganizationValidator {
    fun valid(params: CreateUserOrganizationParams): CreateUserOrganizationParamsThrowable? = with(params) {
        // True when vatNumber is empty or its length is outside 10..12, so 11 characters gives
        // false while 9 or 13 gives true and leads to NeedVatNumber.
        val isValidVatNumber = vatNumber.isEmpty() || vatNumber.length < 10 || vatNumber.length > 12

        // Branch order sets which error is reported when several fields are missing.
        return when {
            firstName.isEmpty() -> CreateUserOrganizationParamsThrowable.NeedFirstName()
            lastName.isEmpty() -> CreateUserOrganizationParamsThrowable.NeedLastName()
            email.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches().not() -> CreateUserOrganizationParamsThrowable.NeedEmail()
            isValidVatNumber -> CreateUserOrganizationParamsThrowable.NeedVatNumber()
            // The value -1 counts as no legal form.
            legalEntityTypeId == -1 -> CreateUserOrganizationParamsThrowable.NeedLegalForm()
            name.isEmpty() -> CreateUserOrganizationParamsThrowable.NeedName()
            else -> null
        }
    }

    private companion object
}
