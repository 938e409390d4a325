/*
 * Pickup-point callback set; the overrides only forward to the empty CommonErrors defaults, so
 * implementers still must supply requiredAuthorization.
 */
package ru.pelralin.mitetix.sdk.features.delivery.domain.models

import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.core.domain.CommonErrors

interface GetPickupPointsErrors : CommonErrors {
    override fun serverError(error: PelraLinMitetixServerError) = super.serverError(error)
    override fun otherError(error: Throwable) = super.otherError(error)
}
