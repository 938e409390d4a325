package notifications

/**
 * A row of the notifications list: a day header or a notification.
 */
abstract class NotificationDisplayableItem
