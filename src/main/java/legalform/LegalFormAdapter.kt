/*
 * Shows LegalForm items in a RecyclerView and diffs list updates through the shared
 * LegalFormDiffCallback. Each bound row takes its background and toggle state from the item's
 * isSelected flag. It shows the name, or an empty string when the name is null, and gets a
 * ClickAction built from code 15, the adapter and the item.
 */
package legalform

import adapter.ClickAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import model.legalform.LegalForm
import ru.pelralin.mitetix.individual.R

class LegalFormAdapter(val callbacks: (LegalForm) -> Unit) : ListAdapter<LegalForm, LegalFormViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: LegalFormViewHolder, position: Int) {
        val item = getItem(position)
        val isSelected = item.isSelected
        holder.itemView.background = if (isSelected) holder.selectedBackground else holder.unselectedBackground
        val name = item.name ?: ""
        holder.nameView.text = name
        holder.toggle.isChecked = isSelected
        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // item's action.
        holder.itemView.setOnClickListener(ClickAction(15, this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegalFormViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_legal_form, parent, false)
        return LegalFormViewHolder(view)
    }

    companion object {
        val DIFF_CALLBACK = LegalFormDiffCallback()
    }
}
