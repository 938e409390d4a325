/*
 * Gives PickupPointAdapter the rules its ListAdapter uses to compare old and new pickup points
 * when a new list is submitted.
 */
package terminallist2

import ru.pelralin.mitetix.sdk.features.delivery.domain.models.PickupPointData

class PickupPointDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<PickupPointData>() {
    override fun areContentsTheSame(oldItem: PickupPointData, newItem: PickupPointData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areItemsTheSame(oldItem: PickupPointData, newItem: PickupPointData): Boolean {
        return oldItem == newItem
    }
}
