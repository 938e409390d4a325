/*
 * Callback for errors reported by the server; ignored unless overridden.
 */
package ru.pelralin.mitetix.sdk.features.core.domain

import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError

interface ServerError {

    fun serverError(error: PelraLinMitetixServerError) {

    }
}
