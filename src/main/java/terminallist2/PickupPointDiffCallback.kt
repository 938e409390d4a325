package terminallist2

import ru.pelralin.mitetix.sdk.features.delivery.domain.models.PickupPointData

/**
 * Contents match on id alone; items match on full equality.
 */
class PickupPointDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<PickupPointData>() {
    override fun areContentsTheSame(pickupPointData: PickupPointData, pickupPointData1: PickupPointData): Boolean {
        return pickupPointData.id == pickupPointData1.id
    }

    override fun areItemsTheSame(pickupPointData: PickupPointData, pickupPointData1: PickupPointData): Boolean {
        return pickupPointData == pickupPointData1
    }
}
