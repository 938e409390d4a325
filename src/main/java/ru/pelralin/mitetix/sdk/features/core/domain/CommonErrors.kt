/*
 * Callback set that adds requiredAuthorization, which has no default, to the two empty error
 * callbacks.
 */
package ru.pelralin.mitetix.sdk.features.core.domain

import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError

interface CommonErrors : BaseHandleError, AuthError {
    override fun serverError(error: PelraLinMitetixServerError) = super<BaseHandleError>.serverError(error)
    override fun otherError(error: Throwable) = super<BaseHandleError>.otherError(error)
}
