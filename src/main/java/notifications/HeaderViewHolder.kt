/*
 * Holds the time label of a date header row in the notification list.
 */
package notifications

import android.view.View
import android.widget.TextView

import ru.pelralin.mitetix.individual.R

class HeaderViewHolder(view: View) : BaseNotificationViewHolder(view)
{
    val timeView: TextView = view.requireViewById(R.id.tvHeaderTime)
}
