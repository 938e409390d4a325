/*
 * Caches the add-organization card's button at creation, so the adapter only attaches its click
 * handler when binding.
 */
package app.cards

import android.view.View
import com.google.android.material.button.MaterialButton
import ru.pelralin.mitetix.individual.R

internal class AddOrganizationViewHolder(
    holderView: View
) : CardTypeViewHolder(
    holderView
) {

    val addOrganizationButton: MaterialButton =
        holderView.findViewById(R.id.btnAddOrganization)
}
