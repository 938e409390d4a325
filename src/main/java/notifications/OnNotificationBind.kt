/*
 * Event sent each time a notification row is bound, carrying its record. Equality and hashing
 * follow the record, so repeated binds of one notification produce equal events.
 */
package notifications

import ru.pelralin.mitetix.core.schemas.models.PushPageRecord

class OnNotificationBind(val notification: PushPageRecord) : NotificationEvent
{
    override fun hashCode(): Int
    {
        return notification.hashCode()
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is OnNotificationBind) return false

        if (notification != other.notification) return false

        return true
    }

    override fun toString(): String
    {
        return "OnNotificationBind(notification=$notification)"
    }
}
