package notifications

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ru.pelralin.mitetix.individual.R

class NotificationItemViewHolder (view: View) : BaseNotificationViewHolder(view)
{
    /**
     * Found once per inflated row; newMessageIcon is shown only for unread records.
     */
    val newMessageIcon: ImageView = view.findViewById(R.id.ivNewMessage)
    val notificationIcon: ImageView = view.findViewById(R.id.ivNotificationIcon)

    val titleView: TextView = view.findViewById(R.id.tvTitle)
    val messageView: TextView = view.findViewById(R.id.tvNotificationMessage)
    val timeView: TextView = view.findViewById(R.id.tvTime)
}
