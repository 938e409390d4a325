/*
 * Lets DiffUtil match HelpItem entries by id, and treat a matched entry as unchanged only when the
 * whole items are equal.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.help.HelpItem

class CardItemDiffCallback : DiffUtil.ItemCallback<HelpItem>() {

    override fun areItemsTheSame(oldItem: HelpItem, newItem: HelpItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: HelpItem, newItem: HelpItem): Boolean =
        oldItem == newItem
}
