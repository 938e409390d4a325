/*
 * Holds one legal-form row's name TextView and ToggleButton, plus the selected and unselected
 * backgrounds that LegalFormAdapter swaps on bind. Both drawables are loaded once per holder from
 * the context ViewUtils returns for it, and either may be null.
 */
package legalform

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelralin.mitetix.individual.R
import app.core.ViewUtils

class LegalFormViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val nameView: TextView = view.findViewById(R.id.tvLegalFormName)
    val toggle: ToggleButton = view.findViewById(R.id.toggleButton)
    val selectedBackground: Drawable? = ContextCompat.getDrawable(ViewUtils.getContext(this), R.drawable.bg_rounded_selected_country_operator)
    val unselectedBackground: Drawable? = ContextCompat.getDrawable(ViewUtils.getContext(this), R.drawable.bg_rounded_unselected_country_operator)
}
