/*
 * Caches the organization card's INN text, name text and selection toggle at creation, so the
 * adapter's bind step only sets values and checked state.
 */
package app.cards

import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import ru.pelralin.mitetix.individual.R

internal class OrganizationViewHolder(
    holderView: View
) : CardTypeViewHolder(
    holderView
) {

    val innText: TextView =
        holderView.findViewById(R.id.tvOrganizationInn)

    val nameText: TextView =
        holderView.findViewById(R.id.tvOrganizationName)

    val selectedToggle: ToggleButton =
        holderView.findViewById(R.id.toggleButton)
}
