/*
 * Lists pickup points in a RecyclerView through `ListAdapter`, which diffs each submitted list
 * with `DeliveryVariantDiffCallback` on a background thread. Each bound row shows the variant's
 * name, its description as the address, and its work time.
 */
package app.delivery2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import adapter.ClickAction
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData

class PickPointAdapter(val listener: (DeliveryVariantData) -> Unit) :
    ListAdapter<DeliveryVariantData, PickPointViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * The callback holds no state, so one shared instance serves every adapter.
         */
        val DIFF_CALLBACK = DeliveryVariantDiffCallback()
    }

    override fun onBindViewHolder(holder: PickPointViewHolder, position: Int) {
        val deliveryVariant = getItem(position)
        holder.name.text = deliveryVariant.name
        holder.address.text = deliveryVariant.description
        holder.openingHours.text = deliveryVariant.workTime
        // The click handler is set on every bind, so a recycled row always refers to the variant
        // it now shows, passed with the adapter to `ClickAction`.
        holder.itemView.setOnClickListener(
            ClickAction(
                10,
                this,
                deliveryVariant
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickPointViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_item_pickup_point, parent, false)
        return PickPointViewHolder(itemView)
    }
}
