/*
 * Lets ListAdapter diff selector lists: rows are matched by id, and a matched row rebinds only
 * when equals reports a change.
 */
package app.selector

import androidx.recyclerview.widget.DiffUtil
import app.dialog.SelectorItem

class ItemDiffCallback : DiffUtil.ItemCallback<SelectorItem>() {

    override fun areItemsTheSame(oldItem: SelectorItem, newItem: SelectorItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SelectorItem, newItem: SelectorItem): Boolean {
        return oldItem == newItem
    }
}
