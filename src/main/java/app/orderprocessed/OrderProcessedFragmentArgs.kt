/*
 * Bundles a created order with an order-parameters builder as one Serializable value. Both field
 * types must themselves serialize for it to be written.
 */
package app.orderprocessed

import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderData
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams

data class OrderProcessedFragmentArgs(
    val createdOrder: CreateOrderData,
    val inputOrder: CreateOrderParams.Builder
) : Serializable
