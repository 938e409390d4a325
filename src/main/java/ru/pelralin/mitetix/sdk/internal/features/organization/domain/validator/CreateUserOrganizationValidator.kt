/*
 * Checks the fields of CreateUserOrganizationParams in a fixed order and returns the error for the
 * first one that fails, or null when all pass. Only the first problem is reported, so a caller
 * fixing errors one by one sees them in this order: first name, last name, email, VAT number,
 * legal form, name.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.domain.validator

import android.util.Patterns
import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationParams
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.models.CreateUserOrganizationParamsThrowable

internal class CreateUserOrganizationValidator {

    companion object {

        /**
         * The VAT number length must fall in the inclusive range MIN_INN_LENGTH..MAX_INN_LENGTH.
         */
        private const val MIN_INN_LENGTH = 10

        private const val MAX_INN_LENGTH = 12
    }

    fun valid(params: CreateUserOrganizationParams): CreateUserOrganizationParamsThrowable? {

        val firstName = params.firstName
        val lastName = params.lastName
        val email = params.email
        val vatNumber = params.vatNumber
        val legalEntityTypeId = params.legalEntityTypeId
        val name = params.name

        when {
            firstName.isEmpty() -> {
                return CreateUserOrganizationParamsThrowable.NeedFirstName()
            }

            lastName.isEmpty() -> {
                return CreateUserOrganizationParamsThrowable.NeedLastName()
            }

            // Email must be non-empty and match Android's Patterns.EMAIL_ADDRESS.
            email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                return CreateUserOrganizationParamsThrowable.NeedEmail()
            }

            // Lengths 10, 11 and 12 pass; for example, 9 or 13 characters return NeedVatNumber.
            vatNumber.isEmpty() || vatNumber.length < MIN_INN_LENGTH || vatNumber.length > MAX_INN_LENGTH -> {
                return CreateUserOrganizationParamsThrowable.NeedVatNumber()
            }

            // Only the exact value -1 is rejected; any other id, including 0, passes.
            legalEntityTypeId == -1 -> {
                return CreateUserOrganizationParamsThrowable.NeedLegalForm()
            }

            name.isEmpty() -> {
                return CreateUserOrganizationParamsThrowable.NeedName()
            }
        }

        return null
    }
}
