package args

import adapters.OrderCardItem
import flow.FlowType
import java.io.Serializable

/**
 * Arguments of the tariff choice screen; orderCardItem is the order's card the tariff is chosen
 * for, null outside an order.
 */
data class FlowArgs(
    val flowType: FlowType,
    val orderCardItem: OrderCardItem?
) : Serializable
