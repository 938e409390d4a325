/*
 * Holds one list row's add-card button, found once in the row layout when the holder is built.
 */
package adapters

import android.view.View

import com.google.android.material.button.MaterialButton

import ru.pelralin.mitetix.individual.R

class AddCardViewHolder(
    view: View
) : BaseViewHolder(view) {
    val addButton: MaterialButton = itemView.findViewById(R.id.btnAddCard)
}
