/*
 * Carries the notification a user tapped. Two events are equal and hash alike exactly when their
 * records are equal, so equality follows PushPageRecord's own equals.
 */
package notifications

import ru.pelralin.mitetix.core.schemas.models.PushPageRecord

class NotificationClickEvent(val notification: PushPageRecord) : NotificationEvent
{
    override fun toString() = "OnNotificationClicked(notification=$notification)"

    override fun hashCode(): Int
    {
        return notification.hashCode()
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is NotificationClickEvent) return false

        if (notification != other.notification) return false

        return true
    }
}
