/*
 * Supplies the delivery repository to the feature. Base returns the repository passed in, while
 * Empty throws on every access, so reading the repository before initialization ends in an
 * exception.
 */
package ru.pelralin.mitetix.sdk.features.delivery.sl

import core.Core
import ru.pelralin.mitetix.sdk.features.delivery.domain.DeliveryRepository

interface DeliveryFeaturesDependency {
    val deliveryRepository: DeliveryRepository

    class Base(
        private val coreModule: Core,
        override val deliveryRepository: DeliveryRepository,
    ) : DeliveryFeaturesDependency

    class Empty : DeliveryFeaturesDependency {
        override val deliveryRepository: DeliveryRepository
            get() = throw Exception("DeliveryRepository is not provided")
    }
}
