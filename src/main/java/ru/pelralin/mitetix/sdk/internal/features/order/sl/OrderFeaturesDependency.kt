/*
 * Defines the order feature's dependency holder. Base exposes the core module and order repository
 * it is given, and Empty throws on any property read, so using the dependencies before they are
 * set fails loudly.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.sl

import ru.pelralin.mitetix.sdk.internal.features.order.domain.OrderRepository
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal interface OrderFeaturesDependency {
    val coreModule: PelraLinMitetixSDKCoreModule
    val orderRepository: OrderRepository

    class Base(
        override val coreModule: PelraLinMitetixSDKCoreModule,
        override val orderRepository: OrderRepository
    ) : OrderFeaturesDependency

    class Empty : OrderFeaturesDependency {
        /**
         * The getters throw on every access rather than at construction, so creating Empty is
         * harmless and only reading it fails.
         */
        override val coreModule: PelraLinMitetixSDKCoreModule
            get() = throw Exception("PelraLinMitetixSDKCoreModule is not provided")
        override val orderRepository: OrderRepository
            get() = throw Exception("OrderRepository is not provided")

    }
}
