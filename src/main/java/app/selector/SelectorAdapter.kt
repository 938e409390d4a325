/*
 * Shows SelectorItem rows in a RecyclerView and diffs submitted lists with ItemDiffCallback. Each
 * row shows a title, a selection mark for selected items only, and an image only when a resource
 * id is set. Tapping a row passes its item to the constructor callback.
 */
package app.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.setVisible
import app.dialog.SelectorItem
import ru.pelralin.mitetix.databinding.RecyclerItemListSelectorBinding

class SelectorAdapter(private val callback: (SelectorItem) -> Unit) :
    ListAdapter<SelectorItem, RecyclerView.ViewHolder>(
        ItemDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = RecyclerItemListSelectorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SelectorViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SelectorViewHolder
        val item: SelectorItem = getItem(position)

        holder.binding.apply {
            title.text = item.title
            selected.setVisible(item.isSelected)
            val imageRes = item.imageRes
            image.setVisible(imageRes != null)
            if (imageRes != null) {
                image.setImageResource(imageRes)
            }
        }
        // The listener is replaced on every bind, so a recycled view reports the item it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener {
            callback(item)
        }
    }
}
