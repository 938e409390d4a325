/*
 * Callback set for operations without an authorization step; implementers override only the error
 * callbacks they need.
 */
package ru.pelralin.mitetix.sdk.features.core.domain

import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError

interface CommonWithoutAuthErrors : BaseHandleError {
    override fun serverError(error: PelraLinMitetixServerError) = super<BaseHandleError>.serverError(error)
    override fun otherError(error: Throwable) = super<BaseHandleError>.otherError(error)
}
