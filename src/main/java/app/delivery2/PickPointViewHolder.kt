/*
 * Looks up the pickup-point row's three text views once, when the holder is created, so binding
 * only has to set their text.
 */
package app.delivery2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.pelralin.mitetix.individual.R

class PickPointViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.tvPickPointName)
    val address: TextView = view.findViewById(R.id.tvPickPointAddress)
    val openingHours: TextView = view.findViewById(R.id.tvOpeningHours)
}
