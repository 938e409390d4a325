package notifications

/**
 * What a notification row reports to the screen: it was shown, or it was tapped.
 */
interface NotificationEvent
