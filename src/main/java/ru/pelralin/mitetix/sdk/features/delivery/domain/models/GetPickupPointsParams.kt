/*
 * Collects filters for a pickup point lookup through a builder whose chained setters return the
 * same builder, then turns them into an immutable serializable object. The constructor is private,
 * so build is the only way to create one.
 */
package ru.pelralin.mitetix.sdk.features.delivery.domain.models

import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.PartnerType

class GetPickupPointsParams private constructor(
    val partner: String?,
    val location: LocationData?,
    val distance: Int?,
    val limit: Float,
    val isWorkDayAndNight: Boolean?,
    val regionId: Long?
) : Serializable {
    data class Builder(
        var partner: PartnerType? = null,
        var location: LocationData? = null,
        var distance: Int = 1000,
        var limit: Float = 1000f,
        var isWorkDayAndNight: Boolean? = null,
        var regionId: Long? = null,
    ) : Serializable {

        fun partner(value: PartnerType) = apply {
            this.partner = value
        }

        fun location(value: LocationData) = apply {
            this.location = value
        }

        /**
         * A null argument is ignored, so the earlier value (1000 by default) stays, and distance
         * is never null after build.
         */
        fun distance(value: Int?) = apply {
            if (value != null) {
                this.distance = value
            }
        }

        fun limit(value: Float) = apply {
            this.limit = value
        }

        fun isWorkDayAndNight(value: Boolean) = apply {
            this.isWorkDayAndNight = value
        }

        fun regionId(value: Long?) = apply {
            this.regionId = value
        }

        /**
         * Only the partner's identifier string is kept, and an unset partner becomes null.
         * Distance and limit always carry a value.
         */
        fun build() = GetPickupPointsParams(
            partner = partner?.identifier,
            location = location,
            distance = distance,
            limit = limit,
            isWorkDayAndNight = isWorkDayAndNight,
            regionId = regionId
        )
    }
}
