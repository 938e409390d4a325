/*
 * Lets list diffing match OrganizationData2 rows by inn and detect changes by plain equality.
 */
package app.cards

import androidx.recyclerview.widget.DiffUtil
import app.organization.OrganizationData2

internal class OrganizationDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is OrganizationData2 && newItem is OrganizationData2) {
            oldItem.inn == newItem.inn
        } else {
            // Other rows, such as the add-organization item, never match, so diffing treats them
            // as removed and reinserted.
            false
        }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is OrganizationData2 && newItem is OrganizationData2) {
            oldItem == newItem
        } else {
            false
        }
}
