/*
 * Wraps the pickup points returned by a lookup in one serializable value.
 */
package ru.pelralin.mitetix.sdk.features.delivery.domain.models

import java.io.Serializable

data class GetPickupPointsResult(
    val pickupPoints: List<PickupPointData>
) : Serializable
