/*
 * Bundles optional order data with an order-params builder into one Serializable argument;
 * serialization succeeds only if both values are serializable at runtime.
 */
package payment.web

import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderData
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams

class CreateOrderArgs(
    val orderData: CreateOrderData?,
    val orderParams: CreateOrderParams.Builder
) : Serializable
