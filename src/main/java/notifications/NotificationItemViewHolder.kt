/*
 * Looks up the views of one notification row once, when the holder is created, so each bind reuses
 * them. requireViewById throws if the inflated layout lacks any of these ids.
 */
package notifications

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ru.pelralin.mitetix.individual.R

class NotificationItemViewHolder (view: View) : BaseNotificationViewHolder(view)
{
    val newMessageIcon: ImageView = view.requireViewById(R.id.ivNewMessage)
    val notificationIcon: ImageView = view.requireViewById(R.id.ivNotificationIcon)

    val titleView: TextView = view.requireViewById(R.id.tvTitle)
    val messageView: TextView = view.requireViewById(R.id.tvNotificationMessage)
    val timeView: TextView = view.requireViewById(R.id.tvTime)
}
