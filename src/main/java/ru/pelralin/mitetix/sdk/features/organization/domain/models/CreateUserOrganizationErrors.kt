/*
 * Callback contract for organization-creation errors: one method per form field, each taking an
 * already resolved message, plus otherError and serverError overrides that only delegate to the
 * CommonErrors defaults.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.core.domain.CommonErrors

interface CreateUserOrganizationErrors: CommonErrors {
    override fun otherError(error: Throwable) {
        super.otherError(error)
    }

    override fun serverError(error: PelraLinMitetixServerError) {
        super.serverError(error)
    }

    fun errorVatNumber(message: String)
    fun errorLegalForm(message: String)
    fun errorFirstName(message: String)
    fun errorLastName(message: String)
    fun errorName(message: String)
    fun errorEmail(message: String)
}
