/*
 * Caches a row's delete and add buttons, both found once in the row layout when the holder is
 * created.
 */
package adapters

import android.view.View

import com.google.android.material.button.MaterialButton

import ru.pelralin.mitetix.individual.R

class DeleteCardViewHolder(
    view: View
) : BaseViewHolder(view) {
    val deleteButton: MaterialButton
    val addButton: MaterialButton

    init {
        deleteButton = itemView.findViewById(R.id.btnDeleteCard)
        addButton = itemView.findViewById(R.id.btnAddCard)
    }
}
