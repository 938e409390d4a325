/*
 * Merges the server-error and other-error callbacks into one type that CommonHandleError.Base
 * dispatches to.
 */
package ru.pelralin.mitetix.sdk.features.core.domain

import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError

interface BaseHandleError : ServerError, OtherError {
    /**
     * Both inherited defaults do nothing.
     */
    override fun serverError(error: PelraLinMitetixServerError) = super<ServerError>.serverError(error)
    override fun otherError(error: Throwable) = super<OtherError>.otherError(error)
}
