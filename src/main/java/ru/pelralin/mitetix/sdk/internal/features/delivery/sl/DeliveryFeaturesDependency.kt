/*
 * Holds what the delivery feature needs. Base carries the real instances. Empty is a placeholder
 * whose getters throw, so any access before initialization fails with a message naming the missing
 * piece.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.sl

import ru.pelralin.mitetix.sdk.internal.features.delivery.domain.DeliveryRepository
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal interface DeliveryFeaturesDependency {
    val coreModule: PelraLinMitetixSDKCoreModule
    val deliveryRepository: DeliveryRepository

    class Base(
        override val coreModule: PelraLinMitetixSDKCoreModule,
        override val deliveryRepository: DeliveryRepository,

        ) : DeliveryFeaturesDependency

    /**
     * Throws a new Exception on every read; nothing is cached or recovered.
     */
    class Empty : DeliveryFeaturesDependency {
        override val coreModule: PelraLinMitetixSDKCoreModule
            get() = throw Exception("PelraLinMitetixSDKCoreModule is not provided")
        override val deliveryRepository: DeliveryRepository
            get() = throw Exception("DeliveryRepository is not provided")
    }
}
