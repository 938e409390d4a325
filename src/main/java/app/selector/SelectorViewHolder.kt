package app.selector

import androidx.recyclerview.widget.RecyclerView
import ru.pelralin.mitetix.databinding.RecyclerItemListSelectorBinding

/**
 * A row of the list selector.
 */
class SelectorViewHolder(val binding: RecyclerItemListSelectorBinding) : RecyclerView.ViewHolder(binding.root)
