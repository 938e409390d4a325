/*
 * Callback contract for organization search failures. It adds emptyInnError and incorrectInn,
 * which SearchOrganizationError invokes, and its two overrides only forward to the CommonErrors
 * defaults.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.core.domain.CommonErrors

interface SearchOrganizationErrors : CommonErrors {
    /**
     * Neither callback has a default body, so every implementer must supply both.
     */
    fun emptyInnError()
    fun incorrectInn()

    override fun otherError(error: Throwable) {
        super.otherError(error)
    }

    override fun serverError(error: PelraLinMitetixServerError) {
        super.serverError(error)
    }
}
