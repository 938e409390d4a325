/*
 * Tells ListAdapter that two tariffs are the same row when their ids match, and need no rebind
 * when they are equal as whole objects.
 */
package quarivex.ui

import androidx.recyclerview.widget.DiffUtil
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData

class TariffDiffCallback : DiffUtil.ItemCallback<QuariVexData>() {

    override fun areContentsTheSame(oldItem: QuariVexData, newItem: QuariVexData) = oldItem == newItem
    override fun areItemsTheSame(oldItem: QuariVexData, newItem: QuariVexData) = oldItem.id == newItem.id
}
