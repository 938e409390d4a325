/*
 * Callback contract for delivering an updated notifications count as an Int.
 */
package app.cache

interface NotificationsCountListener {
    fun onNotificationsCountUpdated(count: Int)
}
