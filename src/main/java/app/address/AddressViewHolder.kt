/*
 * Caches a row's address text and toggle views and loads both background drawables once per
 * holder, so binding only swaps references.
 */
package app.address

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelralin.mitetix.individual.R

class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  val addressText: TextView
  val toggleButton: ToggleButton

  /**
   * These are nullable because ContextCompat.getDrawable may return null; the adapter assigns one
   * of them directly as the row background.
   */
  val selectedBackground: Drawable?
  val unselectedBackground: Drawable?

  init {
    addressText = view.findViewById(R.id.tvAddress)
    toggleButton = view.findViewById(R.id.toggleButton)

    val context = view.context
    selectedBackground = ContextCompat.getDrawable(context, R.drawable.bg_rounded_selected_country_operator)
    unselectedBackground = ContextCompat.getDrawable(context, R.drawable.bg_rounded_unselected_country_operator)
  }
}
