/*
 * Tells ListAdapter how LegalForm lists changed. Two items are the same entry when their names are
 * equal, with two null names counting as equal. Their contents match only when the names match and
 * isSelected is unchanged, so toggling selection rebinds the row rather than treating it as a new
 * entry.
 */
package legalform

import androidx.recyclerview.widget.DiffUtil
import model.legalform.LegalForm

class LegalFormDiffCallback : DiffUtil.ItemCallback<LegalForm>() {

    override fun areContentsTheSame(oldItem: LegalForm, newItem: LegalForm): Boolean {
        val name: String? = oldItem.name
        val itemName: String? = newItem.name
        val isSelectedOld: Boolean = oldItem.isSelected
        val isSelectedNew: Boolean = newItem.isSelected
        val same = (if (name != null) name == itemName else itemName == null)
            && isSelectedOld == isSelectedNew
        return same
    }

    override fun areItemsTheSame(oldItem: LegalForm, newItem: LegalForm): Boolean {
        val name: String? = oldItem.name
        val itemName: String? = newItem.name
        val same: Boolean = if (name != null) name == itemName else itemName == null
        return same
    }
}
