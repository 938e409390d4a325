/*
 * Gathers options for a delivery variant search through a builder with private state and chained
 * setters, then produces an immutable serializable object. The private constructor leaves build as
 * the only way to create one.
 */
package ru.pelralin.mitetix.sdk.features.delivery.domain.models

import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.DeliveryType

class SearchDeliveryVariantsParams private constructor(
    val deliveryServiceId: String?,
    val deliveryType: DeliveryType,
    val query: String?,
    val location: LocationData?,
    val distance: Int?,
    val limit: Float
) : Serializable {
    class Builder : Serializable {
        private var query: String? = null
        private var location: LocationData? = null
        /**
         * Defaults are no delivery type (NONE), distance 20 and limit 50. Unlike the pickup point
         * builder, a null distance passed here overwrites the default.
         */
        private var deliveryType: DeliveryType = DeliveryType.NONE
        private var distance: Int? = 20
        private var limit: Float = 50f

        fun query(value: String?) = apply {
            this.query = value
        }

        fun location(value: LocationData) = apply {
            this.location = value
        }

        fun deliveryType(value: DeliveryType) = apply {
            this.deliveryType = value
        }

        fun distance(value: Int?) = apply {
            this.distance = value
        }

        fun limit(value: Float) = apply {
            this.limit = value
        }

        /**
         * The service id is fixed to cdek, and no setter can change it.
         */
        fun build() = SearchDeliveryVariantsParams(
            deliveryServiceId = "cdek",
            deliveryType = deliveryType,
            query = query,
            location = location,
            distance = distance,
            limit = limit
        )
    }
}
