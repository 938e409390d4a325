/*
 * Callback that receives errors of type PelraLinMitetixServerError and has no default body.
 */
package ru.pelralin.mitetix.sdk.features.core.domain.model

import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError

interface ServerError {
    fun serverError(error: PelraLinMitetixServerError)
}
