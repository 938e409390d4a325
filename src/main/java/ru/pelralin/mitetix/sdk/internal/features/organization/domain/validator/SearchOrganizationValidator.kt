/*
 * Accepts an INN only if its length is exactly 10 or 12 characters, reporting empty input
 * separately from a wrong length.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.domain.validator

import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationParams
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.models.SearchOrganizationThrowable

internal class SearchOrganizationValidator {

    companion object {

        private const val FIRST_SUPPORT_INN_LENGTH = 10

        private const val SECOND_SUPPORT_INN_LENGTH = 12
    }

    fun valid(params: SearchOrganizationParams): SearchOrganizationThrowable? {

        val inn = params.inn

        // Any length in between is rejected, so an 11-character INN fails here.
        val isValidInn = inn.length == FIRST_SUPPORT_INN_LENGTH || inn.length == SECOND_SUPPORT_INN_LENGTH

        when {
            // Checked first so that an empty INN, which also fails isValidInn, gets EmptyInnError
            // rather than IncorrectOrganizationError.
            inn.isEmpty() -> {
                return SearchOrganizationThrowable.EmptyInnError()
            }

            !isValidInn -> {
                return SearchOrganizationThrowable.IncorrectOrganizationError()
            }
        }

        return null
    }
}
