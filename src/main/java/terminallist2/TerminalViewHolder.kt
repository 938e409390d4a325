/*
 * Holds the four views of a pickup point row, found once when the holder is created, so
 * PickupPointAdapter can fill them on each bind without looking them up again.
 */
package terminallist2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.pelralin.mitetix.individual.R

class TerminalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: LinearLayout
    val nameView: TextView
    val addressView: TextView
    val scheduleView: TextView

    init {
        // Each cast throws if the layout lacks the id or holds another view type there.
        container = itemView.findViewById<View>(R.id.rootTerminalItemContainer) as LinearLayout
        nameView = itemView.findViewById<View>(R.id.tvName) as TextView
        addressView = itemView.findViewById<View>(R.id.tvAddress) as TextView
        scheduleView = itemView.findViewById<View>(R.id.tvWorkSchedule) as TextView
    }
}
