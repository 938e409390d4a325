/*
 * Supplies the order feature's repository: Empty throws on any access, while Base returns the
 * repository it was built with.
 */
package ru.pelralin.mitetix.sdk.features.order.sl

import core.Core
import ru.pelralin.mitetix.sdk.features.order.domain.OrderRepository

interface OrderFeaturesDependency {
    val orderRepository: OrderRepository

    class Empty : OrderFeaturesDependency {
        override val orderRepository: OrderRepository
            get() {
                // Thrown on every read, so repository use before setup fails loudly.
                throw Exception("OrderRepository is not provided")
            }
    }

    class Base(
        private val coreModule: Core,
        override val orderRepository: OrderRepository,
    ) : OrderFeaturesDependency
}
