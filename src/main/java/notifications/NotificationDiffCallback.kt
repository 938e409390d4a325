/*
 * Tells DiffUtil how to match notification rows between list versions. Headers match by their
 * date-time text, items match by their record id, and a header never matches an item.
 */
package notifications

import androidx.recyclerview.widget.DiffUtil

object NotificationDiffCallback : DiffUtil.ItemCallback<NotificationDisplayableItem>()
{
    override fun areItemsTheSame(oldItem: NotificationDisplayableItem, newItem: NotificationDisplayableItem): Boolean
    {
        if (oldItem is NotificationHeader && newItem is NotificationHeader) {
            return oldItem.dateTime == newItem.dateTime;
        }

        if (oldItem is NotificationItem && newItem is NotificationItem) {
            return oldItem.pushDataPayload.id == newItem.pushDataPayload.id;
        }

        return false;
    }

    /**
     * Contents are compared with equals, which both classes delegate to their wrapped value, so
     * any difference seen by the record's equals causes a rebind.
     */
    override fun areContentsTheSame(oldItem: NotificationDisplayableItem, newItem: NotificationDisplayableItem): Boolean
    {
        if (oldItem is NotificationHeader && newItem is NotificationHeader) {
            return oldItem == newItem;
        }

        if (oldItem is NotificationItem && newItem is NotificationItem) {
            return oldItem == newItem;
        }

        return false;
    }
}
