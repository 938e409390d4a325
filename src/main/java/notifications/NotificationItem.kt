/*
 * Wraps one notification record as a list row. Equality and the hash code delegate entirely to the
 * record, and the diff callback relies on this for content comparison.
 */
package notifications

import ru.pelralin.mitetix.core.schemas.models.PushPageRecord

class NotificationItem (val pushDataPayload: PushPageRecord) : NotificationDisplayableItem()
{
    override fun toString() = "Value(pushDataPayload=$pushDataPayload)"

    override fun hashCode(): Int
    {
        return pushDataPayload.hashCode()
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is NotificationItem) return false

        if (pushDataPayload != other.pushDataPayload) return false

        return true
    }
}
