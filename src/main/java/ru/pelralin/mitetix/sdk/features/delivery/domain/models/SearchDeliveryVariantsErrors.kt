/*
 * Declares the error callbacks for the delivery variant search. Both overrides only forward to the
 * CommonErrors defaults, so implementers need not supply either one.
 */
package ru.pelralin.mitetix.sdk.features.delivery.domain.models

import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.core.domain.CommonErrors

interface SearchDeliveryVariantsErrors : CommonErrors {

    override fun serverError(error: PelraLinMitetixServerError) {
        super.serverError(error)
    }

    override fun otherError(error: Throwable) {
        super.otherError(error)
    }
}
