/*
 * Binds a paged list of notifications, mixed with date header rows, to a RecyclerView.
 * getItemViewType returns the layout resource id itself as the view type, so onCreateViewHolder
 * can inflate that layout directly and choose the holder class from it. onBindViewHolder then
 * casts each item by holder type. Rows are matched across list updates through
 * NotificationDiffCallback. Every tap and every bind is reported as a NotificationEvent through
 * the onEvent callback supplied by the owner.
 */
package notifications

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.paging.PagingDataAdapter

import app.core.ViewUtils

import ru.pelralin.mitetix.core.schemas.enums.NotificationType
import ru.pelralin.mitetix.individual.R

class NotificationAdapter (val onEvent: (NotificationEvent) -> Unit) : PagingDataAdapter<NotificationDisplayableItem, BaseNotificationViewHolder>(NotificationDiffCallback)
{
    override fun getItemViewType(position: Int): Int
    {
        // PagingDataAdapter.getItem returns null for a placeholder, and a null item matches
        // neither branch, so it throws.
        val item = getItem(position)
        return when (item) {
            is NotificationHeader -> R.layout.recycler_item_notification_header
            is NotificationItem -> R.layout.recycler_item_notification
            else -> throw IllegalStateException("Unknown view type at position: $position")
        }
    }

    override fun onBindViewHolder(holder: BaseNotificationViewHolder, position: Int)
    {
        val view = holder.itemView
        val item = getItem(position)

        // These casts hold because getItemViewType chose the holder class from the same item's
        // type.
        when (holder) {
            is HeaderViewHolder -> {
                holder.timeView.text = (item as NotificationHeader).dateTime
            }
            is NotificationItemViewHolder -> {
                val primaryTextColor = ContextCompat.getColor(view.context, R.color.black_text_2)
                val secondaryTextColor = ContextCompat.getColor(view.context, R.color.grey_text)

                val notification = (item as NotificationItem).pushDataPayload
                val isRead = notification.isMessageRead
                // Read notifications show grey text and hide the new-message dot, while unread
                // ones use the darker color and show the dot.
                val textColor = if (isRead) secondaryTextColor else primaryTextColor

                val messageView = holder.messageView
                ViewUtils.setVisible(holder.newMessageIcon, !isRead)

                // Any type other than the four listed falls back to the default icon.
                val iconResId = when (notification.getNotificationType()) {
                    NotificationType.WARNING -> R.drawable.ic_notification_warning
                    NotificationType.SUCCESS -> R.drawable.ic_notification_success
                    NotificationType.AVAILABLE -> R.drawable.ic_notification_available
                    NotificationType.MAINTENANCE -> R.drawable.ic_notification_maintenance
                    else -> R.drawable.ic_notification_default
                }

                val rawMessage = notification.message ?: ""

                holder.notificationIcon.setImageResource(iconResId)
                holder.titleView.text = notification.title ?: ""
                messageView.setTextColor(textColor)
                // The message is parsed as legacy-mode HTML, and LinkMovementMethod below makes
                // its links tappable.
                messageView.text = HtmlCompat.fromHtml(rawMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
                ViewUtils.removeUnderlineFromLinks(messageView)
                messageView.movementMethod = LinkMovementMethod()
                // taps on a message with a link are left to the link
                if (! rawMessage.startsWith("<a href", ignoreCase = true)) {
                    messageView.setOnClickListener { onEvent.invoke(NotificationClickEvent(notification)) }
                } else {
                    // Holders are recycled, so the listener must be cleared here or a link message
                    // would keep the listener set by an earlier bind.
                    messageView.setOnClickListener(null)
                }
                holder.timeView.text = notification.time
                // The whole row also opens the notification through a debounced listener, so the
                // same NotificationClickEvent can come from either the row or the message text.
                ViewUtils.setDebouncedClickListener(view) { onEvent.invoke(NotificationClickEvent(notification)) }

                // This fires on every bind, including rebinds after scrolling or updates, so the
                // receiver can get several events for the same notification.
                onEvent.invoke(
                    OnNotificationBind(notification)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNotificationViewHolder
    {
        val inflater = LayoutInflater.from(parent.context)

        // Each branch inflates exactly the layout named by viewType, with attachToRoot false
        // because RecyclerView attaches the view itself.
        return when (viewType) {
            R.layout.recycler_item_notification_header -> {
                val view = inflater.inflate(viewType, parent, false)
                HeaderViewHolder(view)
            }

            R.layout.recycler_item_notification -> {
                val view = inflater.inflate(viewType, parent, false)
                NotificationItemViewHolder(view)
            }

            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }
}
