/*
 * Tells `ListAdapter` how to diff delivery variants: an equal id means the same row, and full
 * equality decides whether that row must be rebound.
 */
package app.delivery2

import androidx.recyclerview.widget.DiffUtil
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData

class DeliveryVariantDiffCallback : DiffUtil.ItemCallback<DeliveryVariantData>() {
    override fun areContentsTheSame(
        oldItem: DeliveryVariantData,
        newItem: DeliveryVariantData
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: DeliveryVariantData,
        newItem: DeliveryVariantData
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
