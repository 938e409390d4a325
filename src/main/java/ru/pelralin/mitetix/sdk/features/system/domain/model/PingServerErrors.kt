/*
 * Declares the error callbacks for a server ping; both overrides only forward to the no-auth
 * defaults.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.model

import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.core.domain.CommonWithoutAuthErrors

interface PingServerErrors : CommonWithoutAuthErrors {
    /**
     * Calls the inherited default, so implementers keep that behaviour unless they override again.
     */
    override fun otherError(error: Throwable) {
        super.otherError(error)
    }

    override fun serverError(error: PelraLinMitetixServerError) {
        super.serverError(error)
    }
}
