/*
 * Holds a single notifications-count listener. subscribe replaces any earlier one, and unSubscribe
 * installs a no-op, so updates always have a receiver.
 */
package ru.pelralin.mitetix.sdk.common

object PelraLinMitetixNotificationsCountSubscription {

    private var callback: PelraLinNotificationsCountCallback = PelraLinNotificationsCountCallback.Empty()

    internal fun onNotificationsCountUpdated(count: Int) {
        callback.onNotificationsCountUpdated(count)
    }

    fun subscribe(value: PelraLinNotificationsCountCallback) {
        callback = value
    }

    fun unSubscribe() {
        callback = PelraLinNotificationsCountCallback.Empty()
    }
}
