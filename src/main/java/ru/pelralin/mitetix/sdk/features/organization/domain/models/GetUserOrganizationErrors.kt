/*
 * Callback contract for failures while fetching a user's organizations; it adds no methods, and
 * its two overrides only forward to the CommonErrors default bodies.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.core.domain.CommonErrors

interface GetUserOrganizationErrors : CommonErrors {
    override fun otherError(error: Throwable) {
        super.otherError(error)
    }

    override fun serverError(error: PelraLinMitetixServerError) {
        super.serverError(error)
    }
}
