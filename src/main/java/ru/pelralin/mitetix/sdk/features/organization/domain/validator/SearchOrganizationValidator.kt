/*
 * Checks that a search's inn is non-empty and exactly 10 or 12 characters long, and returns an
 * error for the first failure or null.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.validator

import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationParams
import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationThrowable

class SearchOrganizationValidator {

    fun valid(params: SearchOrganizationParams): SearchOrganizationThrowable? = with(params) {
        // Length 11 fails, while 10 or 12 pass.
        val isInnCorrectLengthOfEntity = (inn.length == 10 || inn.length == 12)

        return when {
            // Checked first, so an empty inn reports EmptyInnError instead of the length error.
            inn.isEmpty() -> SearchOrganizationThrowable.EmptyInnError()
            isInnCorrectLengthOfEntity.not() -> SearchOrganizationThrowable.IncorrectOrganizationError()
            else -> null
        }
    }

    private companion object
}
