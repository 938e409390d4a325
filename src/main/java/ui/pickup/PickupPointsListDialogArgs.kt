package ui.pickup

import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData

/**
 * Serializable so it can go into a Bundle; every DeliveryVariantData must serialize too.
 */
data class PickupPointsListDialogArgs(
    val deliveryVariants: List<DeliveryVariantData>
): Serializable
