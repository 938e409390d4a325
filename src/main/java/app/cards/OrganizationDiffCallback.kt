package app.cards

import androidx.recyclerview.widget.DiffUtil
import organizations.OrganizationData

internal class OrganizationDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Organizations match only by inn, so a renamed organization is updated in place; any other
     * pairing never counts as the same item.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is OrganizationData && newItem is OrganizationData) {
            oldItem.inn == newItem.inn
        } else {
            false
        }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is ru.pelralin.mitetix.core.schemas.models.OrganizationPageRecord && newItem is ru.pelralin.mitetix.core.schemas.models.OrganizationPageRecord) {
            oldItem == newItem
        } else {
            false
        }
}
