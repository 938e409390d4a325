package args

import adapters.OrderCardItem
import flow.FlowType
import java.io.Serializable

/**
 * Arguments of the tariff choice screen: why it was opened and, for a card order, the item the
 * chosen tariff is for (null when the tariff is for all cards of a top-up).
 */
data class FlowArgs(
    val flowType: FlowType,
    val orderCardItem: OrderCardItem?
) : Serializable
