package ui.pickup

import java.io.Serializable

/**
 * Serializable so it can go into a Bundle; every DeliveryVariant must serialize too.
 */
data class PickupPointsListDialogArgs(
    val deliveryVariants: List<DeliveryVariant>
): Serializable
