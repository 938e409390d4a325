/*
 * Routes an organization search failure to the matching SearchOrganizationErrors callback. The two
 * SearchOrganizationThrowable cases get their own callbacks, and any other throwable goes to the
 * BaseWithAuth handling.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.models.SearchOrganizationThrowable

class SearchOrganizationError(error: Throwable) :
    CommonHandleError.BaseWithAuth<SearchOrganizationErrors>(error) {

    private val searchError = error

    override fun handleError(callback: SearchOrganizationErrors) {
        // The as? cast yields null for any other throwable, so control falls through to the base
        // handler.
        val throwable = searchError as? SearchOrganizationThrowable
        if (throwable != null) {
            // Returning here keeps the base handler from also running. The when is used as an
            // expression, so it compiles only if these two branches cover every subtype.
            return when (throwable) {
                is SearchOrganizationThrowable.EmptyInnError -> {
                    callback.emptyInnError()
                }
                is SearchOrganizationThrowable.IncorrectOrganizationError -> {
                    callback.incorrectInn()
                }
            }
        }
        super.handleError(callback)
    }
}
