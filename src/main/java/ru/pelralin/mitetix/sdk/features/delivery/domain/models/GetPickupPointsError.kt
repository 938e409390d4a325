/*
 * Binds the authorization-aware error dispatch to the GetPickupPointsErrors callback set.
 */
package ru.pelralin.mitetix.sdk.features.delivery.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError

class GetPickupPointsError(error: Throwable) :
    CommonHandleError.BaseWithAuth<GetPickupPointsErrors>(error)
