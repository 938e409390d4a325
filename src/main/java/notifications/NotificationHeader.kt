/*
 * Represents a date header row in the notification list. It is identified only by its dateTime
 * text, which drives both equality and the hash code.
 */
package notifications

class NotificationHeader(val dateTime: String) : NotificationDisplayableItem()
{
    override fun hashCode(): Int
    {
        return dateTime.hashCode()
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is NotificationHeader) return false

        if (dateTime != other.dateTime) return false

        return true
    }

    override fun toString(): String
    {
        return "Header(dateTime=$dateTime)"
    }
}
